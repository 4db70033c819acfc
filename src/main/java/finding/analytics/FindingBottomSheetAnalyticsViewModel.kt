/*
 * Logs finding-screen analytics events (favorite-origin suggestion, banner, cancel and urgent-ride
 * actions) through AnalyticsLogger, each with a shared set of context properties. Every public
 * method goes through logEvent, which builds an AnalyticsEvent from base properties computed at
 * call time plus optional extras. The service type comes from a flow collected since construction
 * and kept in a field. User id, ride and server time are read fresh on each call.
 */
package finding.analytics

import androidx.lifecycle.viewModelScope
import analytics4.AnalyticsEvent
import app.analytics.api.AnalyticsLogger
import app.device.TimeAssistant
import app.dispatch.CoroutineDispatcherProvider
import app.service.AppServiceProvider
import app.architecture.StatefulFlowViewModel
import ride.mapping2.GetRideUseCase
import ride.mapping2.currentRide
import task.IntTask
import taxi.tap30.passenger.domain.entity.AppServiceType
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.toLabel
import java.util.Date
import java.util.Locale

class FindingBottomSheetAnalyticsViewModel(
    private val getUserIdUseCase: IntTask,
    private val getRideUseCase: GetRideUseCase,
    private val getApplicationServiceTypeUseCase: AppServiceProvider,
    private val timeAssistant: TimeAssistant,
    private val analyticsEventLogger: AnalyticsLogger,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : StatefulFlowViewModel<Unit>(Unit, coroutineDispatcherProvider) {

    /**
     * Null until the flow's first emission; events logged before then report serviceType as the
     * string "null".
     */
    private var serviceType: AppServiceType? = null

    init {
        // Keeps the latest service type for the event properties.
        launch {
            getApplicationServiceTypeUseCase.execute(viewModelScope).collect {
                serviceType = it
            }
        }
    }

    /**
     * The five favorite-suggestion methods differ only in event name; all of them set type to
     * FAV_TYPE_ADD_ORIGIN.
     */
    fun logFavSuggestionPopUpShown() {
        logEvent(
            "fav_suggestion_shown",
            mapOf(
                "type" to FAV_TYPE_ADD_ORIGIN
            )
        )
    }

    fun logFindingAddFavoriteOriginClick() {
        logEvent(
            "fav_suggestion_clicked",
            mapOf(
                "type" to FAV_TYPE_ADD_ORIGIN
            )
        )
    }

    fun logFindingAddFavoriteOriginDismissed() {
        logEvent(
            "fav_suggestion_dismissed",
            mapOf(
                "type" to FAV_TYPE_ADD_ORIGIN
            )
        )
    }

    fun logFindingFavSuggestionFabShown() {
        logEvent(
            "fav_suggestion_fab_shown",
            mapOf(
                "type" to FAV_TYPE_ADD_ORIGIN
            )
        )
    }

    fun logFindingFavoriteOriginAdded() {
        logEvent(
            "fav_add_flow_completed",
            mapOf(
                "type" to FAV_TYPE_ADD_ORIGIN
            )
        )
    }

    /**
     * The banner, cancel and urgent-ride methods send only the base properties.
     */
    fun logFindingBannerClick() {
        logEvent("finding_banner_click")
    }

    fun logFindingBannerView() {
        logEvent("finding_banner_seen")
    }

    fun logFindingCancelRideAccept() {
        logEvent("finding_cancel_ride_confirm_click")
    }

    fun logFindingCancelRideSelect() {
        logEvent("finding_cancel_ride_click")
    }

    fun logFindingUrgentRideAccept() {
        logEvent("finding_urgent_ride_confirm_click")
    }

    fun logFindingUrgentRideSelect() {
        logEvent("finding_urgent_ride_click")
    }

    /**
     * Extras are added after the base map, so an extra key such as userId would replace the
     * computed value. The webEngageTrack flag is set to true on every event built here.
     */
    private fun buildEvent(eventName: String, additionalProperties: Map<String, Any>): AnalyticsEvent =
        AnalyticsEvent(eventName, (buildEventProperties() + additionalProperties).toMutableMap()).apply {
            webEngageTrack = true
        }

    /**
     * Missing values become placeholders rather than absent keys. No user id gives "not set"; no
     * ride gives an empty serviceKey and a rideStatus of "null". Labels and status names are
     * lowercased with Locale.ROOT, so a status named FOO_BAR is sent as foo_bar on any device
     * locale.
     */
    private fun buildEventProperties() = mutableMapOf(
        "userId" to (getUserId()?.toString() ?: "not set"),
        "time" to Date(timeAssistant.serverSyncNowMillis),
        "serviceKey" to getCurrentServiceKey(),
        "serviceType" to (serviceType?.toLabel()?.lowercase(Locale.ROOT) ?: "null"),
        "rideStatus" to (getCurrentRide()?.status?.name?.lowercase(Locale.ROOT) ?: "null")
    )

    private fun getCurrentServiceKey() = getCurrentRide()?.serviceKey ?: ""

    private fun getCurrentRide(): Ride? = getRideUseCase.currentRide()

    private fun getUserId(): Int? = getUserIdUseCase.execute()

    private fun logEvent(eventName: String, additionalProperties: Map<String, Any> = HashMap()) {
        analyticsEventLogger.log(buildEvent(eventName, additionalProperties))
    }

    private companion object {
        const val FAV_TYPE_ADD_ORIGIN = "ADD_ORIGIN_TO_FAV"
    }
}
