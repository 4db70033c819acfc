package viewmodel

import androidx.lifecycle.viewModelScope
import lornerex.toActionLoggerLocation
import lornerex.toActionLoggerNoiseStatus
import app.analytics5.CrashReporter
import app.analytics5.trackEvent
import app.analytics6.AnalyticsEvent
import app.dispatch.CoroutineDispatcherProvider
import app.home.GetActiveOrdersUseCase
import app.ride.location.CoordinatesProvider
import app.ridesuggestionusecase.GetSuperAppRideSuggestionConfigUseCase
import app.state4.RideRequestSuggestionsRepository
import app.state4.RideSuggestionRepository
import app.architecture.StatefulFlowViewModel
import gpsstatus.GpsStatusUseCase
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.launch
import ride.mapping2.GetRideUseCase
import taldalia.RideSuggestionFabUiModel
import taldalia.toRideSuggestionFabUiModel
import taxi.tap30.passenger.analytics.actionlogger.data.model.application.MainEventLogData
import taxi.tap30.passenger.analytics.actionlogger.data.model.application.MainEventType
import taxi.tap30.passenger.analytics.actionlogger.data.model.application.UiInteractionEventType
import taxi.tap30.passenger.analytics.actionlogger.data.model.application.UiInteractionLogData
import taxi.tap30.passenger.domain.entity.RideStatus
import actionlogger.MainEventLogger
import actionlogger.UiInteractionLogger

class SuperAppRideSuggestionViewModel(
    private val mainEventActionLogger: MainEventLogger,
    private val uiInteractionActionLogger: UiInteractionLogger,
    private val analytics: CrashReporter,
    private val rideSuggestionRepository: RideSuggestionRepository,
    private val getActiveOrdersUseCase: GetActiveOrdersUseCase,
    private val getRideUseCase: GetRideUseCase,
    private val getActionLoggerGPSStatusUseCase: GpsStatusUseCase,
    private val getLastLocationUseCase: CoordinatesProvider,
    private val rideRequestLocationSuggestionRepository: RideRequestSuggestionsRepository,
    private val getSuperAppRideSuggestionConfigUseCase: GetSuperAppRideSuggestionConfigUseCase,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : StatefulFlowViewModel<SuperAppRideSuggestionViewModel.State>(
    initialState = State(),
    coroutineDispatcherProvider = coroutineDispatcherProvider
) {

    /**
     * Both fields start empty, so nothing is shown until the visibility observer has computed a
     * value and an enabled config has supplied a suggestion.
     */
    data class State(
        val dalraTo: RideSuggestionFabUiModel? = null,
        val shouldShowRideSuggestion: Boolean = false
    )

    /**
     * Both observers start as soon as the view model is created.
     */
    init {
        observeRideSuggestion()
        observeShouldShowRideSuggestion()
    }

    /**
     * This is null when no suggestions are stored or they carry no noise status.
     */
    private fun currentNoiseStatus() = rideRequestLocationSuggestionRepository.rideRequestLocationSuggestions
        ?.locationNoiseStatus
        ?.toActionLoggerNoiseStatus()

    private fun currentLocation() = getLastLocationUseCase.execute()?.toActionLoggerLocation()

    @Suppress("LongMethod")
    private fun logMainEvent(mainEventType: MainEventType, dalraTo: RideSuggestionFabUiModel) {
        // These values are read when the event is logged, not when the suggestion was produced.
        // Noise status and device location may be null.
        val noiseStatus = currentNoiseStatus()
        val gpsStatus = getActionLoggerGPSStatusUseCase.execute()
        val currentLocation = currentLocation()
        val pickupLocation = dalraTo.origin.location
        val destinationLocation = dalraTo.destination.location

        mainEventActionLogger.log(
            data =
                MainEventLogData(
                    type = mainEventType,
                    location = currentLocation,
                    locationStatus = noiseStatus,
                    gpsStatus = gpsStatus,
                    origin = pickupLocation,
                    destination = destinationLocation
                )
        )
    }

    private fun observeRideSuggestion() {
        viewModelScope.launch(ioDispatcher()) {
            try {
                // A null config or a disabled one never starts collection, so dalraTo stays
                // null.
                getSuperAppRideSuggestionConfigUseCase.execute()?.let { config ->
                    if (config.enable.not()) return@launch

                    val flow = rideSuggestionRepository.rideSuggestionFlow
                    // This runs as a separate viewModelScope coroutine, so the surrounding
                    // try/catch does not cover its collection. Upstream errors are handled by
                    // catch instead.
                    viewModelScope.launch(ioDispatcher()) {
                        // catch only sees upstream errors and then ends the flow. The last
                        // suggestion stays in state and no further updates arrive.
                        flow.catch {
                            it.printStackTrace()
                        }.collect { dalraTo ->
                            applyState {
                                copy(
                                    dalraTo = dalraTo?.toRideSuggestionFabUiModel(
                                        iconUrl = config.iconUrl,
                                        style = config.style
                                    )
                                )
                            }
                        }
                    }
                }
            } catch (ex: Throwable) {
                ex.printStackTrace()
            }
        }
    }

    private fun observeShouldShowRideSuggestion() {
        viewModelScope.launch(ioDispatcher()) {
            try {
                // combine emits only after both flows have produced a value. Until then
                // shouldShowRideSuggestion keeps its initial false.
                combine(
                    getActiveOrdersUseCase.invoke(),
                    getRideUseCase.getRide().distinctUntilChangedBy {
                        // Only a status change re-runs the combine. Ride updates with an unchanged
                        // status are dropped.
                        it?.status
                    }
                ) { activeOrders, ride ->
                    val hasActivityWidget = activeOrders?.activeOrders?.firstOrNull {
                        it.activityWidget != null
                    }
                    // Hidden while an active order shows a widget or a ride is in progress.
                    val isWaitingForADriver = ride?.status in setOf(
                        RideStatus.DRIVER_ASSIGNED,
                        RideStatus.ON_BOARD,
                        RideStatus.DRIVER_ARRIVED,
                        RideStatus.FINDING_DRIVER
                    )
                    // This is true only when no order has a widget and the ride is null or outside
                    // the four statuses. For example, no widgets and a null ride gives true, while
                    // FINDING_DRIVER gives false.
                    if (hasActivityWidget != null || isWaitingForADriver) {
                        false
                    } else true
                }.collect { shouldShowRideSuggestion ->
                    applyState {
                        copy(
                            shouldShowRideSuggestion = shouldShowRideSuggestion
                        )
                    }
                }
            } catch (ex: Throwable) {
                // A failure in either source ends observation for good, and visibility keeps its
                // last value.
                ex.printStackTrace()
            }
        }
    }

    fun logRideSuggestionClicked(dalraTo: RideSuggestionFabUiModel) {
        viewModelScope.launch(ioDispatcher()) {
            try {
                logMainEvent(
                    mainEventType = MainEventType.RIDE_SUGGESTION_SUPERAPP_CLICKED,
                    dalraTo = dalraTo
                )
                // This runs after the main event log, so an exception there skips this analytics
                // event.
                analytics.trackEvent(
                    AnalyticsEvent.SuperappRideSuggestionClickEvent(
                        originLat = dalraTo.origin.location.latitude,
                        originLng = dalraTo.origin.location.longitude,
                        destinationLat = dalraTo.destination.location.latitude,
                        destinationLng = dalraTo.destination.location.longitude
                    )
                )
            } catch (exception: Throwable) {
                exception.printStackTrace()
            }
        }
    }

    fun logRideSuggestionHidden() {
        viewModelScope.launch(ioDispatcher()) {
            try {
                uiInteractionActionLogger.log(
                    data =
                        UiInteractionLogData(
                            type = UiInteractionEventType.RIDE_SUGGESTION_SUPERAPP_HIDDEN,
                            locationStatus = currentNoiseStatus(),
                            gpsStatus = getActionLoggerGPSStatusUseCase.execute(),
                            location = currentLocation()
                        )
                )
            } catch (exception: Throwable) {
                exception.printStackTrace()
            }
        }
    }

    fun logRideSuggestionShown(dalraTo: RideSuggestionFabUiModel) {
        viewModelScope.launch(ioDispatcher()) {
            try {
                logMainEvent(
                    mainEventType = MainEventType.RIDE_SUGGESTION_SUPERAPP_SHOWN,
                    dalraTo = dalraTo
                )
                // As with clicks, a failure in logMainEvent skips this view event.
                analytics.trackEvent(
                    AnalyticsEvent.SuperappRideSuggestionViewEvent(
                        originLat = dalraTo.origin.location.latitude,
                        originLng = dalraTo.origin.location.longitude,
                        destinationLat = dalraTo.destination.location.latitude,
                        destinationLng = dalraTo.destination.location.longitude
                    )
                )
            } catch (exception: Throwable) {
                exception.printStackTrace()
            }
        }
    }
}
