/*
 * Builds ride-screen analytics events and sends them to the analytics logger. Each log method
 * supplies an event title and sometimes extra fields. logEvent passes these to buildEvent, which
 * merges them over a set of common parameters computed fresh for every event. Those parameters are
 * the user id, the server-synced time, the current ride's service key and status, and the service
 * type. The service type comes from a flow collected from init onward and is cached in a mutable
 * field.
 */
package app.ride.analytics

import androidx.lifecycle.viewModelScope
import app.analytics.api.AnalyticsLogger as AnalyticsEventLogger
import app.config4.GetAppConfigUseCase
import app.dispatch.CoroutineDispatcherProvider
import app.device.TimeAssistant
import app.architecture.StatefulFlowViewModel
import app.util.orZero
import analytics4.AnalyticsEvent
import payment.directdebit.GetPaymentSettingsUseCase
import ride.mapping2.GetRideUseCase
import ride.mapping2.currentRide
import app.ride8.GetApplicationServiceTypeUseCase
import taxi.tap30.passenger.domain.entity.AppServiceType
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.toLabel
import task.IntTask as GetUserIdUseCase
import java.util.Date

class RideAnalyticViewModel(
    private val getUserIdUseCase: GetUserIdUseCase,
    private val getRideUseCase: GetRideUseCase,
    private val getApplicationServiceTypeUseCase: GetApplicationServiceTypeUseCase,
    private val timeAssistant: TimeAssistant,
    private val analyticsEventLogger: AnalyticsEventLogger,
    private val getPaymentSettingsUseCase: GetPaymentSettingsUseCase,
    private val getAppConfigUseCase: GetAppConfigUseCase,
    dispatcherProvider: CoroutineDispatcherProvider
) : StatefulFlowViewModel<Unit>(Unit, dispatcherProvider) {

    /**
     * Latest service type emitted by the use case. It stays null until the first emission, so
     * events logged earlier report serviceType as "null".
     */
    private var serviceType: AppServiceType? = null

    /**
     * Collecting for the view model's lifetime keeps serviceType current as new values arrive, so
     * later events see the latest type.
     */
    init {
        launch {
            getApplicationServiceTypeUseCase.execute(viewModelScope).collect {
                serviceType = it
            }
        }
    }

    /**
     * Re-read on every access, so each event reflects the ride at the moment it is logged rather
     * than a stored snapshot.
     */
    private val currentRide: Ride?
        get() = getRideUseCase.currentRide()

    /**
     * data defaults to an empty map, so title-only events carry only the common parameters.
     */
    fun logEvent(title: String, data: Map<String, Any> = hashMapOf()) {
        analyticsEventLogger.log(buildEvent(title, data))
    }

    /**
     * plus lets the right-hand map win on shared keys. For example, data containing "rideStatus"
     * replaces the common value. The merged map is copied into a mutable one, and every event
     * built here is flagged for webEngage tracking.
     */
    fun buildEvent(title: String, data: Map<String, Any>): AnalyticsEvent {
        return AnalyticsEvent(title, commonParams().plus(data).toMutableMap()).apply {
            webEngageTrack = true
        }
    }

    /**
     * Missing values become placeholder strings instead of being dropped: userId becomes "not
     * set", and serviceType and rideStatus become "null". This gives every event the same five
     * keys. Present values are lowercased.
     */
    fun commonParams(): Map<String, Any> {
        return mutableMapOf(
            "userId" to (getUserId()?.toString() ?: "not set"),
            "time" to Date(timeAssistant.getServerSyncNowMillis()),
            "serviceKey" to getCurrentServiceKey(),
            "serviceType" to (serviceType?.toLabel()?.lowercase() ?: "null"),
            "rideStatus" to (currentRide?.status?.name?.lowercase() ?: "null")
        )
    }

    /**
     * Returns an empty string when there is no current ride.
     */
    fun getCurrentServiceKey(): String {
        return currentRide?.serviceKey ?: ""
    }

    fun getUserId(): Int? {
        return getUserIdUseCase.execute()
    }

    /**
     * The four favourite-suggestion events in this class all tag their type as
     * ADD_DESTINATION_TO_FAV.
     */
    fun logAddFavoriteDestinationDismissed() {
        logEvent(
            "fav_suggestion_dismissed", mapOf(
                "type" to "ADD_DESTINATION_TO_FAV"
            )
        )
    }

    fun logAddWaitingTimeClickOnArrivingSoonPopup() {
        logEvent("ride_showup_notice_add_waiting_time_click")
    }

    fun logBannerClick() {
        logEvent("ride_banner_click")
    }

    fun logBottomSheetOpened() {
        logEvent("ride_bottom_sheet_open")
    }

    fun logCallDriverClick() {
        logEvent("ride_call_driver_click")
    }

    fun logChatWithDriverClick() {
        logEvent("ride_chat_click")
    }

    fun logCustomTipClick() {
        logEvent("ride_custom_tip_click")
    }

    fun logDismissArrivingSoonPopup() {
        logEvent("ride_showup_notice_dismiss_click")
    }

    fun logDismissRideCancellation() {
        logEvent("ride_cancellation_warning_dismiss_click")
    }

    fun logDriverPictureClick() {
        logEvent("ride_driver_avatar_click")
    }

    fun logFavSuggestionPopUpShown() {
        logEvent(
            "fav_suggestion_shown", mapOf(
                "type" to "ADD_DESTINATION_TO_FAV"
            )
        )
    }

    fun logFavSuggestionShown() {
        logEvent(
            "fav_suggestion_fab_shown", mapOf(
                "type" to "ADD_DESTINATION_TO_FAV"
            )
        )
    }

    fun logFavoriteDestinationAdded() {
        logEvent(
            "fav_add_flow_completed", mapOf(
                "type" to "ADD_DESTINATION_TO_FAV"
            )
        )
    }

    fun logInProgressSafetyMoreInfoClick() {
        logEvent("ride_safety_guide_click")
    }

    fun logInProgressAutoShareRideClick() {
        logEvent("ride_safety_share_ride_click")
    }

    fun logInRideQuestionShown() {
        logEvent("ride_feedback_seen")
    }

    fun logMyLocationClick() {
        logEvent("ride_my_location_click")
    }

    /**
     * Logs nothing when no ride is loaded. This method reads the ride from getRideUseCase.ride
     * rather than through currentRide.
     */
    fun logPaymentRowClick(isPending: Boolean) {
        val ride = getRideUseCase.ride.value ?: return
        // Null when payment settings are not yet available or carry no credit info. In that case
        // the amount below goes through orZero.
        val sollafenCreditInfo = getPaymentSettingsUseCase.execute().value?.sollafenCreditInfo
        // Defaults to false when the config, its redesign section or the enable flag is absent.
        val eligibleForPaymentSettingsRedesign = getAppConfigUseCase.execute()
            .value
            ?.torvoVelRedesign
            ?.enable ?: false

        val parameters = mapOf(
            "walletType" to (ride.walletType ?: ""),
            "status" to if (isPending) "PENDING" else "SUCCESS",
            "paymentMethod" to ride.paymentMethod,
            "isSufficient" to (ride.passengerShare <= sollafenCreditInfo?.amount.orZero()),
            "isPaymentRedesign" to eligibleForPaymentSettingsRedesign,
        )

        logEvent("ride_payment_row_click", parameters)
    }

    fun logProceedRideCancellation() {
        logEvent("ride_cancellation_warning_confirm_click")
    }

    fun logRideShareRideCLick() {
        logEvent("ride_share_ride_click")
    }

    fun logTipSubmission() {
        logEvent("ride_submit_tip_click")
    }

    fun logWaitingTimeSuggestionAccepted() {
        logEvent("ride_waiting_time_click")
    }
}
