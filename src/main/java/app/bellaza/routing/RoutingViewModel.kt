/*
 * Keeps routing-screen state and sends navigation analytics. The route collector, location-status
 * flow and tracking-state flow feed the shared state, and route changes also update the selected
 * index, destination, counter and TTL. The public methods run use-case calls, event emits and
 * logging inside ioJob. Each log type is sent only when its own check passes.
 */
package app.bellaza.routing

import app.analytics8.ActionLogType
import app.analytics8.ClientSideData2 as ClientSideData
import app.analytics9.AnalyticsLocationProvider
import app.analytics9.toAnalyticsLocation
import app.analytics.locationengine.MatchingMode
import analytics5.NavigationLocationEngineData
import app.analytics.usecase.AddClientSideDataToLogActionLoggerUseCase
import app.analytics.usecase.GetLastAppLogsConfigUseCase
import app.bellaza.returntonavigation.NavigationDistanceBasedDenoiseData
import app.bellaza.returntonavigation.NavigationHeaderState
import app.bellaza.returntonavigation.NavigationHeaderStateChangeData
import app.location.UserLocation
import app.navigation10.RoutesModel
import app.settings.usecase.UpdateSettingsPlansUseCase
import kotlinx.coroutines.flow.FlowCollector

/**
 * ViewModel for the routing screen.
 */
class RoutingViewModel(
    private val trackingStateUseCase: GetTrackingStateUseCase,
    private val routingLocationStatusUseCase: GetRoutingLocationStatusUseCase,
    private val lastAppLogsConfigUseCase: GetLastAppLogsConfigUseCase,
    private val addLogActionLoggerUseCase: AddClientSideDataToLogActionLoggerUseCase,
    private val updateSettingsPlansUseCase: UpdateSettingsPlansUseCase,
) {

    /** Applies a newly selected route together with its index. */
    private val routeCollector = FlowCollector<Pair<RoutesModel?, Int>> { (route, routeIndex) ->
        applyState { copy(route = route) }
        // For a null route, the index is still stored, and the destination and TTL passed on
        // become null.
        selectedRouteIndex = routeIndex
        routeDestination = route?.to
        routeCounter += routeCounterStep
        // Called after the state, index, destination and counter are updated, so the callback sees
        // the new route's values.
        onRouteChanged(route, routeIndex)
        updateRouteTtl(route?.ttl)
    }

    /**
     * Collapses first and then calls onCollapsed, so the callback runs with the expanded flag
     * already false.
     */
    private val collapseAction: () -> Unit = {
        setExpanded(false)
        onCollapsed()
    }

    fun updateTrafficPlan(enabled: Boolean) {
        ioJob {
            updateSettingsPlansUseCase.execute(enabled)
        }
    }

    fun backClicked() {
        ioJob {
            // emit is a suspending call, so it runs inside ioJob rather than directly in the click
            // handler.
            backClickedEvents.emit(Unit)
        }
    }

    private fun observeRoutingLocationStatus() {
        ioJob {
            // Each status from the flow replaces routingLocationStatus in state, and collection
            // lasts as long as the job does.
            routingLocationStatusUseCase.execute().collect { status ->
                applyState { copy(routingLocationStatus = status) }
            }
        }
    }

    private fun observeRoutingState() {
        ioJob {
            // Each tracking state is passed to handleRoutingState in the order the flow delivers
            // it.
            trackingStateUseCase.execute().collect { routingState ->
                handleRoutingState(routingState)
            }
        }
    }

    fun logNavigationDistanceBasedDenoise(data: NavigationDistanceBasedDenoiseData) {
        ioJob {
            // When this check fails, the data is dropped and nothing is logged.
            if (isNavigationDistanceBasedDenoiseLogEnabled()) {
                logClientSideData(
                    ClientSideData(
                        ActionLogType.TYPE_NAVIGATION_DISTANCE_BASED_DENOISE,
                        navigationDistanceBasedDenoise = data,
                    )
                )
            }
        }
    }

    fun logNavigationHeaderStateChange(isOpen: Boolean) {
        ioJob {
            if (isNavigationHeaderStateChangeLogEnabled()) {
                // The boolean maps true to OPEN and false to CLOSE, tagged with the current
                // tripId.
                logClientSideData(
                    ClientSideData(
                        ActionLogType.TYPE_NAVIGATION_HEADER_STATE_CHANGE,
                        navigationHeaderStateChange = NavigationHeaderStateChangeData(
                            tripId,
                            if (isOpen) NavigationHeaderState.NAVIGATION_HEADER_STATE_OPEN
                            else NavigationHeaderState.NAVIGATION_HEADER_STATE_CLOSE,
                        ),
                    )
                )
            }
        }
    }

    fun logNavigationLocationEngine(location: UserLocation) {
        ioJob {
            // Logging is skipped if the config is missing, has no navigationLocationEngine, or has
            // enable set to false.
            val navigationLocationEngine = lastAppLogsConfigUseCase.execute()?.navigationLocationEngine
            if (navigationLocationEngine != null && navigationLocationEngine.enable) {
                // userLocation.value is read once, so the GPS, welriLin and network positions
                // below all come from the same snapshot.
                val userLocations = userLocation.value
                // Pairs lastUserLocation with the new location. A missing routeId is sent as an
                // empty string, and each provider position is null when absent.
                addLogActionLoggerUseCase.execute(
                    ClientSideData(
                        ActionLogType.TYPE_NAVIGATION_LOCATION_ENGINE,
                        navigationLocationEngine = NavigationLocationEngineData(
                            tripId,
                            lastUserLocation?.toAnalyticsLocation(),
                            location.toAnalyticsLocation(),
                            routeId ?: "",
                            null,
                            MatchingMode.MATCHING_MODE_MAPBOX,
                            userLocations?.gpsLocation
                                ?.toAnalyticsLocation(AnalyticsLocationProvider.LOCATION_PROVIDER_GPS),
                            userLocations?.welriLin
                                ?.toAnalyticsLocation(AnalyticsLocationProvider.LOCATION_PROVIDER_IN_HOUSE_NETWORK),
                            userLocations?.networkLocation
                                ?.toAnalyticsLocation(AnalyticsLocationProvider.LOCATION_PROVIDER_NETWORK),
                        ),
                    )
                )
            }
        }
    }
}
