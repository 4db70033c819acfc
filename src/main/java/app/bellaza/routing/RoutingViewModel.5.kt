/*
 * Runs the turn-by-turn navigation screen. It collects routes, the active route index, the
 * destination, the settings plans, locations, picture-in-picture mode and app config from use
 * cases. These feed one immutable State and a set of one-shot event flows for the UI. Raw fixes
 * only raise a flag, while matched locations pushed in by the UI are stored, and on-route ones are
 * added to a history. Each route-progress tick refreshes the bottom bar, progress line, maneuvers,
 * incident, arrival time and trimmed geometry. Off-route reports either fetch a new route or, when
 * distance-based denoising rejects the jump, mark the location noisy. Ending a trip sets the
 * routing state Inactive, and the routing-state observer turns that into navigation to the survey
 * or home.
 */
package app.bellaza.routing

import androidx.compose.material.BottomSheetValue
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.analytics8.AppLogsConfig
import app.analytics8.ClientSideData2 as ClientSideData
import app.api.request.RequestExecutor
import journey.usecase.GetPipModeStateUseCase as GetPipModeStateFlowUseCase
import app.bottombar.BottomBarUiState
import app.bottombar.CongestionType
import app.bottombar.EstimatedTimeToArrivalUiState
import app.bottombar.IncidentType
import app.bottombar.IncidentUiModel
import app.bottombar.ProgressLineSegmentUiState
import app.bottombar.ProgressLineUiState
import app.bottombar.ProgressUiState
import app.bottombar.SpeedInfoUiModel
import app.bottombar.getProgressLineCongestionType
import dispatchers.DispatcherProvider
import app.config3.NavigationDistanceBasedDenoiseConfig
import usecase.MarkAnnotationConfirmationRespondedUseCase
import usecase.SendCrowdsourcingConfirmationUseCase
import app.eta.tooltip.IncidentMapMarkersUseCase
import app.flags.LatLng
import app.flags.UserLocation
import app.flags.toLatLng
import app.geo.decodePolylineToLatLng
import app.geo.encodeLatLngToPolyLine
import location.config.haversine
import annotation.usecase.IncidentInfoProvider
import app.location.update.GetDenoisedNavigationLocationUseCase
import app.location.update.GetUserLocationFlowUseCase
import app.map2.CameraMode
import app.map2.MapMarker
import app.navigation.format.DistanceFormatter
import app.navigation.format.DurationFormatter
import app.navigation.format.FetchRoutesUseCase
import app.navigation.format.GetActiveRouteIndexUseCase
import app.navigation.format.GetDestinationRoutingLocationUseCase
import app.navigation.format.GetEnhancedBearingUseCase
import app.navigation.format.GetMatchedLocationUseCase
import app.navigation.format.GetRemainingRouteGeometryUseCase
import app.navigation.format.GetRouteDistanceUseCase
import app.navigation.format.GetRoutesUseCase
import app.navigation.format.GetRoutingLocationStatusUseCase
import app.navigation.format.GetRoutingStateUseCase
import app.navigation.format.ObserveNavigationLocation
import app.navigation.format.SetDestinationUseCase
import app.navigation.format.SetMatchedLocationUseCase
import app.navigation.format.SetOnRouteMatchedLocationUseCase
import app.navigation.format.SetRawLocationUseCase
import app.navigation.format.SetRemainingRouteGeometryUseCase
import app.navigation.format.SetRoutingStateUseCase
import app.navigation.format.SetRoutingStatusUseCase
import app.navigation.format.TurnIconResolver
import navigation.guidance.ManeuverTurnIcon
import navigation.guidance.RoutingLocationStatus
import navigation.guidance.TrackingState as RoutingState
import navigation.reroute2.RouteRequestReason
import navigation.reroute2.RoutesRequest
import app.payment.usecase.ActionExecutor
import app.payment.usecase.ValueLoader
import app.bellaza.returntonavigation.NavigationDistanceBasedDenoiseData
import app.bellaza.returntonavigation.NavigationManeuverData
import app.bellaza.returntonavigation.NavigationType
import app.bellaza.returntonavigation.RemainingDistanceUnit
import app.bellaza.returntonavigation.ReturnToNavigationType
import app.navigation10.LegStep
import app.navigation10.NavigationRoute
import app.navigation10.RouteLeg2 as RouteLeg
import app.navigation10.RoutesModel
import app.analytics9.toAnalyticsLocation
import app.settings.usecase.GetAirPollutionPlanFlowUseCase
import app.settings.usecase.GetTrafficPlanFlowUseCase
import app.settings.usecase.UpdateSettingsPlansUseCase
import app.text4.TextProvider
import app.time.now
import app.time.plus
import app.tracking.DistanceUiState
import app.tracking.ManeuverUiModel
import app.tracking.TrackingState
import app.tracking.toManeuverUiModel
import ui.settings.model.SettingPlanUiModel
import m2.BaseViewModel
import kotlinx.datetime.LocalDateTime
import navigation.guidance.toIncidentUiModel
import app.bottombar.toCrowdsourcingConfirmationType
import crowdsourcing.CrowdsourcingConfirmation
import app.analytics8.ActionLogType
import app.bellaza.returntonavigation.CrowdsourcingClickData
import app.bellaza.returntonavigation.EndTripClickData
import app.bellaza.returntonavigation.EndTripClickPlace
import app.bellaza.returntonavigation.NavigationBottomSheetState
import app.bellaza.returntonavigation.NavigationBottomSheetStateChangeData
import app.bellaza.returntonavigation.NavigationHeaderState
import app.bellaza.returntonavigation.NavigationHeaderStateChangeData
import app.bellaza.returntonavigation.NavigationRerouteData
import app.bellaza.returntonavigation.NavigationRerouteDataReason
import app.bellaza.returntonavigation.ReturnToNavigationClickData
import app.update.ApplicationPipModeChangeData
import app.update.PipMode
import analytics.setting.AirPollutionPlanStateChangeData
import analytics.setting.TrafficPlanStateChangeData
import analytics.setting.PlanState
import analytics.setting.PlanStateChangePlace
import kotlin.math.abs
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.datetime.DateTimeUnit

/**
 * The initial State reads the current location status and picture-in-picture value synchronously
 * from their use cases' StateFlows, so the first State already matches them before any observer
 * has collected. Every observer launched from init runs on the IO dispatcher for as long as
 * viewModelScope lives.
 */
class RoutingViewModel(
    private val getRoutesFlowUseCase: GetRoutesUseCase,
    private val synthesizeDistanceUseCase: DistanceFormatter,
    private val synthesizeDurationUseCase: DurationFormatter,
    private val getTurnIconUseCase: TurnIconResolver,
    private val fetchRoutesUseCase: FetchRoutesUseCase,
    private val getRoutingDestinationFlowUseCase: GetDestinationRoutingLocationUseCase,
    private val setRoutingDestinationUseCase: SetDestinationUseCase,
    private val getActiveRouteIndexFlowUseCase: GetActiveRouteIndexUseCase,
    private val getTrafficPlanFlowUseCase: GetTrafficPlanFlowUseCase,
    private val getAirPollutionPlanFlowUseCase: GetAirPollutionPlanFlowUseCase,
    private val updateSettingsPlansUseCase: UpdateSettingsPlansUseCase,
    private val getRoutingStateFlowUseCase: GetRoutingStateUseCase,
    private val updateRoutingStateUseCase: SetRoutingStateUseCase,
    private val findShouldShownIncidentUseCase: IncidentInfoProvider,
    private val getIncidentMapMarkersUseCase: IncidentMapMarkersUseCase,
    private val getPipModeStateFlowUseCase: GetPipModeStateFlowUseCase,
    private val markAnnotationConfirmationRespondedUseCase: MarkAnnotationConfirmationRespondedUseCase,
    private val sendCrowdsourcingConfirmationUseCase: SendCrowdsourcingConfirmationUseCase,
    private val getActiveTripIdUseCase: TextProvider,
    private val getDenoisedNavigationLocationUseCase: GetDenoisedNavigationLocationUseCase,
    private val getUserLocationFlowUseCase: GetUserLocationFlowUseCase,
    private val getLastAppLogsConfigUseCase: ValueLoader,
    private val addLogActionLoggerUseCase: ActionExecutor,
    private val getAppConfigFlowUseCase: RequestExecutor,
    private val getRouteDistanceUseCase: GetRouteDistanceUseCase,
    private val setRemainingRouteGeometryUseCase: SetRemainingRouteGeometryUseCase,
    private val getRemainingRouteGeometryUseCase: GetRemainingRouteGeometryUseCase,
    private val getEnhancedBearingUseCase: GetEnhancedBearingUseCase,
    private val setUserRawLocationUseCase: SetRawLocationUseCase,
    private val getUserRawLocationUseCase: ObserveNavigationLocation,
    private val setMatchedLocationUseCase: SetMatchedLocationUseCase,
    private val getMatchedLocationUseCase: GetMatchedLocationUseCase,
    private val setOnRouteMatchedLocationUseCase: SetOnRouteMatchedLocationUseCase,
    private val setRoutingLocationStatusUseCase: SetRoutingStatusUseCase,
    private val getRoutingLocationStatusUseCase: GetRoutingLocationStatusUseCase,
    coroutineDispatcherProvider: DispatcherProvider,
) :
    BaseViewModel<RoutingViewModel.State, Unit>(
        initialState = RoutingViewModel.State(
            locationStatus = getRoutingLocationStatusUseCase.execute().value,
            isInPipMode = getPipModeStateFlowUseCase.execute().value,
        ),
        coroutineDispatcherProvider = coroutineDispatcherProvider,
    ) {

    // Immutable snapshot rendered by the screen, replaced through applyState with copy on every
    // change. showRoutingError works as a one-shot flag: Unit means show the error, and errorShown
    // puts it back to null. isInPipMode has no default, so every construction must supply it.
    data class State(
        val destinationMarker: MapMarker? = null,
        val routes: RoutesModel? = null,
        val maneuvers: ImmutableList<ManeuverUiModel> = persistentListOf(),
        val bottomBarUiState: BottomBarUiState = BottomBarUiState(),
        val speedInfoUiModel: SpeedInfoUiModel? = null,
        val progressUiState: ProgressUiState = ProgressUiState(),
        val isManeuverBarExpanded: Boolean = false,
        val navigationCamera: CameraMode = CameraMode.Idle,
        val trafficSettingPlanUiModel: SettingPlanUiModel = SettingPlanUiModel(false, false, true),
        val airPollutionSettingPlanUiModel: SettingPlanUiModel = SettingPlanUiModel(false, false, true),
        val isRerouteWaitingVisible: Boolean = false,
        val showRoutingError: Unit? = null,
        val incidentMarkers: ImmutableList<MapMarker> = persistentListOf(),
        val currentIncident: IncidentUiModel? = null,
        val locationStatus: RoutingLocationStatus = RoutingLocationStatus.Normal,
        val isInPipMode: Boolean,
    ) {
        /**
         * Derived once per copy. updateManeuvers builds the list starting at the current step, so
         * the first entry is the maneuver the driver faces next, and it is null when no maneuver
         * could be built.
         */
        val currentManeuver: ManeuverUiModel? = maneuvers.firstOrNull()
        /**
         * Read by onNewMatchedLocationReceived to decide whether a fresh match should switch the
         * status back to Normal.
         */
        val isLocationStatusNoisy: Boolean = locationStatus == RoutingLocationStatus.Noisy
    }

    // These event flows have no replay and no extra buffer. While a collector is subscribed, emit
    // suspends until the collector takes the value, which is why every emit below runs inside its
    // own launched coroutine. An event emitted with no subscriber is dropped.
    private val navigateToHomeEvents = MutableSharedFlow<Unit>()
    val shouldNavigateToHome: SharedFlow<Unit> = navigateToHomeEvents
    private val exitRoutingConfirmationEvents = MutableSharedFlow<Unit>()
    val shouldNavigateToExitRoutingConfirmationDialog: SharedFlow<Unit> = exitRoutingConfirmationEvents
    private val detachMapMarkerEvents = MutableSharedFlow<MapMarker>()
    val shouldDetachMapMarker: SharedFlow<MapMarker> = detachMapMarkerEvents
    private val changeNavigationCameraEvents = MutableSharedFlow<CameraMode>()
    val shouldChangeNavigationCameraState: SharedFlow<CameraMode> = changeNavigationCameraEvents
    private val collapseBottomSheetEvents = MutableSharedFlow<Unit>()
    val shouldCollapseBottomSheet: SharedFlow<Unit> = collapseBottomSheetEvents
    private val navigateToCrowdsourcingEvents = MutableSharedFlow<Unit>()
    val shouldNavigateToCrowdsourcing: SharedFlow<Unit> = navigateToCrowdsourcingEvents
    private val navigateToCsatEvents = MutableSharedFlow<Unit>()
    val shouldNavigateToCsat: SharedFlow<Unit> = navigateToCsatEvents
    // A one-slot buffer with DROP_OLDEST means tryEmit never fails or suspends, and a burst of
    // emissions collapses to the latest one.
    private val resetFollowingButtonProgressEvents = MutableSharedFlow<Unit>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    // Same buffering as above, so mapMovedByUser can call tryEmit from any thread without
    // suspending and without losing the most recent signal.
    private val mapMovedEvents =
        MutableSharedFlow<Unit>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    // Latest matched location, whether on or off route, written by onNewMatchedLocationReceived.
    // fetchNewRoute uses it as the route origin, and the UI sees it read-only as userLocationFlow.
    private val matchedLocationState = MutableStateFlow<UserLocation?>(null)
    // Mirrors every value of the denoised navigation location use case, null included.
    private val denoisedLocationState = MutableStateFlow<UserLocation?>(null)
    val userLocationFlow: StateFlow<UserLocation?> = matchedLocationState
    val shouldResetFollowingButtonProgress: SharedFlow<Unit> = resetFollowingButtonProgressEvents
    private val applicationPipModeFlag = MutableStateFlow(false)
    // On-route matched locations, added at most once per raw fix. Its first element is the anchor
    // that offRouteDetected compares with the latest match. resetMatchedLocationTracking swaps in
    // a new empty list rather than clearing it.
    private var matchedLocationHistory: MutableList<UserLocation> = mutableListOf()
    // Seeded from the config available at construction, then rewritten by observeAppConfig each
    // time the app config emits.
    private val distanceBasedDenoiseEnabledState = MutableStateFlow(getDenoiseConfig().enable)
    val isDistanceBasedDenoiseEnabledFlow: StateFlow<Boolean> = distanceBasedDenoiseEnabledState
    // Analytics payload for the maneuver at the current step. createManeuver rebuilds it for
    // position 0, and logCurrentManeuver sends whatever it holds on each progress tick.
    private val maneuverUiState = MutableStateFlow<NavigationManeuverData?>(null)
    private var routingDestination: LatLng? = null
    // Local copy of the active route index, kept by observeActiveRouteIndex.
    // restartRouteProgressJob and updateRemainingRouteGeometry use it instead of reading the use
    // case.
    private var currentRouteIndex = 0
    // Last speed given to onSpeedInfoUpdated. It is passed to the incident lookup on each progress
    // tick.
    private var currentSpeed = 0
    // Written at the start of routeProgressChanged so that updateManeuvers, which takes no
    // distance argument, sees the same tick's value.
    private var lastDistanceTraveled = 0f
    // Added to the travelled distance both in the progress fraction and in the congestion bar
    // total, so the marker and the coloured segments share one scale.
    private var progressOffset = 0f
    // Latest matched location paired with its off-route flag. offRouteDetected compares its first
    // element against the history anchor.
    private var lastMatchedLocationPair: Pair<UserLocation, Boolean>? = null
    private var routeProgressJob: Job? = null
    // Set by every raw fix and cleared when an on-route match consumes it, so two matches in a row
    // without a new raw fix add only one history entry.
    private var hasNewRawLocation = false
    // Pending timeout started by startTripTimer. Arrival and ending routing cancel it, so it
    // cannot fire a second Inactive state.
    private var tripTimerJob: Job? = null
    private var routeProgressState: TrackingState? = null

    init {
        // Runs before the routing-state observer starts. If that flow hands its latest value to
        // new collectors, the observer sees Active rather than an Inactive left over from an
        // earlier trip, which would otherwise exit the screen at once.
        resetRoutingStatus()
        observeRoutingState()
        observeRoutingDestination()
        observeTrafficPlan()
        observeAirPollutionPlan()
        observeRoutes()
        observeUserLocation()
        observeAppConfig()
        observeActiveRouteIndex()
        observeIncidentMarkers()
        observeRoutingLocationStatus()
        observePipMode()
        observeDenoisedNavigationLocation()
    }

    // Ending routing cancels the trip timer. Otherwise a pending timeout could set Inactive(true)
    // after the trip was already closed. The screen is then left: to the survey when the trip
    // arrived and its routes carry one, else home.
    private fun observeRoutingState() {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            getRoutingStateFlowUseCase.execute().collect { routingState ->
                if (routingState is RoutingState.Inactive) {
                    tripTimerJob?.cancel()
                    // Both conditions must hold to show the survey. For example, an arrival whose
                    // routes carry no csat, or a manual end with csat present, both lead home.
                    exitRouting(showCsat = routingState.isFinished && currentState.routes?.csat != null)
                }
            }
        }
    }

    private fun observeRoutingDestination() {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            // Only the coordinates are kept. A null destination, as set by exitRouting, clears
            // them, and fetchNewRoute then fails at once.
            getRoutingDestinationFlowUseCase.execute().collect { destination ->
                routingDestination = destination?.latLng
            }
        }
    }

    fun observeTrafficPlan() {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            // Only isChecked follows the stored plan. The other two flags of the setting model
            // keep their current values.
            getTrafficPlanFlowUseCase.execute().collect { plan ->
                applyState { copy(trafficSettingPlanUiModel = trafficSettingPlanUiModel.copy(isChecked = plan)) }
            }
        }
    }

    fun observeAirPollutionPlan() {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            getAirPollutionPlanFlowUseCase.execute().collect { plan ->
                applyState { copy(airPollutionSettingPlanUiModel = airPollutionSettingPlanUiModel.copy(isChecked = plan)) }
            }
        }
    }

    fun observeRoutes() {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            // Each emission replaces the routes in State and recomputes the congestion bar. It
            // reads the active index at that moment, so a new route set and an index change are
            // handled in either order.
            getRoutesFlow().collect { routes ->
                applyState { copy(routes = routes) }
                updateCongestionForRoute(routes, getActiveRouteIndex())
            }
        }
    }

    private fun observeUserLocation() {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            // Null fixes are skipped, and each real fix only records the raw location and raises
            // the flag for the next match.
            getUserLocationFlowUseCase.execute().filterNotNull().collect { location ->
                onNewRawLocationReceived(location)
            }
        }
    }

    fun observeAppConfig() {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            // The emitted value is not used directly. getDenoiseConfig reads the flow's current
            // value again and falls back to the default config when the app config is null.
            getAppConfigFlowUseCase.execute().collect {
                setDistanceBasedDenoiseEnabled(getDenoiseConfig().enable)
            }
        }
    }

    private fun observeActiveRouteIndex() {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            // The index is cached before the congestion bar is rebuilt, so the bar follows
            // whichever alternative route becomes active.
            getActiveRouteIndexFlow().collect { routeIndex ->
                currentRouteIndex = routeIndex
                updateCongestionForRoute(getRoutes(), routeIndex)
            }
        }
    }

    fun observeIncidentMarkers() {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            getIncidentMapMarkersUseCase.execute().collect { markers ->
                applyState { copy(incidentMarkers = markers.toImmutableList()) }
            }
        }
    }

    // The provider has no flow: the incident to show is looked up on each progress tick, with the
    // current speed as the trigger granularity.
    fun observeShouldShownIncident(routeIndex: Int, legIndex: Int, stepIndex: Int, distanceTraveled: Float) {
        // Each call starts its own one-shot lookup rather than a long-lived collection. The
        // result, or null when nothing should show, replaces currentIncident.
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            val incident = findShouldShownIncidentUseCase.execute(routeIndex, stepIndex, legIndex, distanceTraveled, currentSpeed)
            applyState { copy(currentIncident = incident?.toIncidentUiModel()) }
        }
    }

    fun observeRoutingLocationStatus() {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            // Drives the State's locationStatus, and through it isLocationStatusNoisy, for every
            // status written by setRoutingLocationNoisy or resetMatchedLocationTracking.
            getRoutingLocationStatusUseCase.execute().collect { status ->
                applyState { copy(locationStatus = status) }
            }
        }
    }

    fun observePipMode() {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            // Every picture-in-picture change both updates State and is logged when that log type
            // is enabled.
            getPipModeStateFlowUseCase.execute().collect { isInPipMode ->
                updatePipMode(isInPipMode)
                logApplicationPipModeChange(isInPipMode)
            }
        }
    }

    fun observeDenoisedNavigationLocation() {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            getDenoisedNavigationLocationUseCase.execute().collect { location ->
                denoisedLocationState.value = location
            }
        }
    }

    // Asks the UI to put the camera back in Following mode. State's navigationCamera changes only
    // when the UI reports it back through navigationCameraStateChanged.
    private fun resumeFollowing() {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            changeNavigationCameraEvents.emit(CameraMode.Following)
        }
    }

    private fun detachMapMarker(marker: MapMarker) {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            detachMapMarkerEvents.emit(marker)
        }
    }

    // Reads the active index from the use case rather than currentRouteIndex. It returns null when
    // there are no routes or the index is out of range.
    private fun getCurrentRoute(): NavigationRoute? {
        return getRoutes()?.routes?.getOrNull(getActiveRouteIndex())
    }

    private fun getActiveRouteIndex(): Int = getActiveRouteIndexFlow().value

    private fun getActiveRouteIndexFlow(): StateFlow<Int> = getActiveRouteIndexFlowUseCase.execute()

    // Returns the steps from the current one onward. For example, a leg with five steps and
    // stepIndex 2 yields steps 2 to 4. The result is null when the route or leg is missing and
    // empty when stepIndex is past the end.
    private fun getRemainingSteps(legIndex: Int, stepIndex: Int): List<LegStep>? {
        return getCurrentRoute()?.legs?.getOrNull(legIndex)?.steps?.drop(stepIndex)
    }

    private suspend fun getLastAppLogsConfig(): AppLogsConfig? = getLastAppLogsConfigUseCase.execute()

    private fun synthesizeDistance(distance: Float): DistanceUiState = synthesizeDistanceUseCase.execute(distance)

    private fun getRoutes(): RoutesModel? = getRoutesFlow().value

    private fun getRoutesFlow(): StateFlow<RoutesModel?> = getRoutesFlowUseCase.execute()

    // Falls back to an empty string when no trip is active, so the log payloads and route requests
    // built with it still carry a value.
    fun getTripId(): String = getActiveTripIdUseCase.execute() ?: ""

    private fun getTurnIcon(
        type: String?,
        degrees: Float?,
        exitNumber: Int?,
        modifier: String?,
        drivingSide: String?,
    ): ManeuverTurnIcon? = getTurnIconUseCase.execute(type, degrees, exitNumber, modifier, drivingSide)

    // Sets the flag from a coroutine on the IO dispatcher rather than directly.
    private fun setApplicationPipMode() {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            applicationPipModeFlag.value = true
        }
    }

    suspend fun addLog(data: ClientSideData) {
        addLogActionLoggerUseCase.execute(data)
    }

    // Runs in its own coroutine, so in endTripClicked the log may be written after the routing
    // state has already turned Inactive.
    private fun logEndTrip() {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            if (canLogEndTripClick()) {
                addLog(ClientSideData(ActionLogType.TYPE_END_TRIP_CLICK, endTripClickData = EndTripClickData(getTripId(), EndTripClickPlace.END_TRIP_CLICK_PLACE_FROM_BOTTOM_SHEET)))
            }
        }
    }

    // Each canLog* check suspends to load the last logs config. A missing config or a missing
    // section counts as disabled, so nothing is logged until a config with that flag enabled
    // exists.
    suspend fun canLogApplicationPipModeChange(): Boolean =
        getLastAppLogsConfig()?.applicationPipModeChange?.enable ?: false

    suspend fun canLogEndTripClick(): Boolean =
        getLastAppLogsConfig()?.endTripClick?.enable ?: false

    suspend fun canLogTrafficPlanStateChange(): Boolean =
        getLastAppLogsConfig()?.trafficPlanStateChange?.enable ?: false

    suspend fun canLogAirPollutionPlanStateChange(): Boolean =
        getLastAppLogsConfig()?.airPollutionPlanStateChange?.enable ?: false

    suspend fun canLogCrowdsourcingClick(): Boolean =
        getLastAppLogsConfig()?.cymeMexClick?.enable ?: false

    suspend fun canLogNavigationBottomSheetStateChange(): Boolean =
        getLastAppLogsConfig()?.navigationBottomSheetStateChange?.enable ?: false

    suspend fun canLogNavigationDistanceBasedDenoise(): Boolean =
        getLastAppLogsConfig()?.navigationDistanceBasedDenoise?.enable ?: false

    suspend fun canLogNavigationHeaderStateChange(): Boolean =
        getLastAppLogsConfig()?.navigationHeaderStateChange?.enable ?: false

    suspend fun canLogNavigationManeuver(): Boolean =
        getLastAppLogsConfig()?.navigationManeuver?.enable ?: false

    suspend fun canLogNavigationReroute(): Boolean =
        getLastAppLogsConfig()?.navigationReroute?.enable ?: false

    suspend fun canLogReturnToNavigationClick(): Boolean =
        getLastAppLogsConfig()?.returnToNavigationClick?.enable ?: false

    fun collapseBottomSheet() {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            collapseBottomSheetEvents.emit(Unit)
        }
    }

    // Cancelling first keeps at most one collector alive. The new one rebuilds the congestion bar
    // from each routes emission using the cached currentRouteIndex, and
    // resetMatchedLocationTracking cancels it again.
    fun restartRouteProgressJob() {
        routeProgressJob?.cancel()
        routeProgressJob = viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            getRoutesFlow().collect { routes ->
                updateCongestionForRoute(routes, currentRouteIndex)
            }
        }
    }

    fun onRouteFraction(distanceRemaining: Float) {
        // Only a remaining distance strictly below 1.0 counts as arrival. For example, 0.4 ends
        // the trip and 1.0 does not.
        if (distanceRemaining < 1.0f) {
            onDestinationReached()
        }
    }

    fun clearIncidentIfMatches(annotationId: String?) {
        // When both the incident and its id are null the comparison also matches, and the copy
        // then leaves currentIncident null.
        if (annotationId == currentState.currentIncident?.id) {
            applyState { copy(currentIncident = currentIncident?.copy(needsConfirmation = false)) }
        }
    }

    // Used by startTripTimer, so a 90-second timeout becomes 90000 ms of delay.
    fun secondsToMillis(seconds: Long): Long = seconds * 1000

    fun dismissIncidentConfirmation(incident: IncidentUiModel) {
        // A dismissal is sent as a negative answer carrying the dismissed-response constant. A
        // missing id is sent as an empty string.
        sendIncidentEvent(
            type = incident.type,
            reconfirmationId = incident.id ?: "",
            isYes = false,
            response = CROWD_SOURCE_CONFIRMATION_USER_DISMISSED_RESPONSE,
        )
    }

    fun updateRoutingState(isArrived: Boolean) {
        // isArrived becomes the Inactive state's finished flag, which the routing-state observer
        // uses to choose between the survey and home.
        updateRoutingStateUseCase.execute(RoutingState.Inactive(isArrived))
    }

    fun dismissOtherIncident(annotationId: String?) {
        // A pending confirmation for a different annotation is answered as dismissed, but it stays
        // in State until another lookup replaces it.
        val currentIncident = currentState.currentIncident
        if (currentIncident != null && currentIncident.id != annotationId && currentIncident.needsConfirmation) {
            dismissIncidentConfirmation(currentIncident)
        }
    }

    fun onDestinationReached() {
        // The timer is cancelled before the Inactive state is set, so a pending timeout cannot
        // raise a second Inactive state later.
        tripTimerJob?.cancel()
        updateRoutingState(true)
    }

    fun exitRouting(showCsat: Boolean) {
        // The navigation event is emitted in a coroutine, while the reset and the destination
        // clear run synchronously and may finish before the UI receives the event.
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            if (showCsat) {
                navigateToCsatEvents.emit(Unit)
            } else {
                navigateToHomeEvents.emit(Unit)
            }
        }
        resetMatchedLocationTracking()
        // A null destination reaches observeRoutingDestination, and any later fetchNewRoute call
        // then fails at once.
        setRoutingDestinationUseCase.execute(null)
    }

    fun reportOffRoute() {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            // The reroute log, when enabled, records the matched location from the use case before
            // the request is sent. With no matched location the request is still sent.
            getMatchedLocation()?.let { logNavigationReroute(it) }
            fetchNewRoute(
                reason = RouteRequestReason.OutOfRoute,
                onFailure = { showRoutingError() },
            )
        }
    }

    // Tracking is reset before the early return. A call with no matched origin or no destination
    // therefore still clears the history, then runs onFailure and returns.
    suspend fun fetchNewRoute(
        trafficPlanEnabled: Boolean? = null,
        airPollutionPlanEnabled: Boolean? = null,
        reason: RouteRequestReason,
        onSuccess: () -> Unit = {},
        onFailure: () -> Unit = {},
    ) {
        resetMatchedLocationTracking()
        val origin = matchedLocationState.value
        val destination = routingDestination
        if (origin == null || destination == null) {
            onFailure()
            return
        }
        // By default each avoid flag is the inverse of the switch shown in State. An explicit
        // argument overrides it, so a plan change takes effect even before the plan flow has
        // updated State. For example, traffic checked gives avoidTrafficZone false, and
        // trafficPlanChanged(false) sends true.
        var avoidTrafficZone = !currentState.trafficSettingPlanUiModel.isChecked
        var avoidOddEvenZone = !currentState.airPollutionSettingPlanUiModel.isChecked
        if (trafficPlanEnabled != null) {
            avoidTrafficZone = !trafficPlanEnabled
        }
        if (airPollutionPlanEnabled != null) {
            avoidOddEvenZone = !airPollutionPlanEnabled
        }
        // The bearing sent with the request is derived from the reason and the matched origin.
        val bearing = getEnhancedBearingUseCase.execute(reason, origin)
        val originLatLng = origin.toLatLng()
        val tripId = getTripId()
        // The request uses the active trip id, the matched origin and the stored destination. One
        // of the two callbacks then runs depending on the outcome.
        fetchRoutesUseCase.execute(
            RoutesRequest(tripId, originLatLng, destination, avoidTrafficZone, avoidOddEvenZone, bearing, reason),
        )
            .onSuccess { onSuccess() }
            .onFailure { onFailure() }
    }

    fun resetMatchedLocationTracking() {
        // Stops the congestion collector started by restartRouteProgressJob.
        routeProgressJob?.cancel()
        routeProgressJob = null
        // A new list replaces the old one, so the next off-route check has no anchor until an
        // on-route match follows a fresh raw fix.
        matchedLocationHistory = mutableListOf()
        hasNewRawLocation = false
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            // Status goes back to Normal asynchronously, through the status flow that
            // observeRoutingLocationStatus mirrors into State.
            setRoutingLocationStatusUseCase.execute(RoutingLocationStatus.Normal)
        }
    }

    // The response is null for ordinary yes or no answers, and is set only when the incident is
    // dismissed.
    fun sendIncidentEvent(type: IncidentType, reconfirmationId: String, isYes: Boolean, response: String? = null) {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            sendCrowdsourcingConfirmationUseCase.execute(
                CrowdsourcingConfirmation(reconfirmationId, type.toCrowdsourcingConfirmationType(), isYes, response),
            )
        }
    }

    fun logCurrentManeuver(legIndex: Int, stepIndex: Int, distanceTraveled: Float) {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            // Sends the payload createManeuver last stored. Nothing is logged before the first
            // maneuver has been built, and each send goes through logManeuver's own enabled check.
            maneuverUiState.value?.let { logManeuver(it) }
        }
    }

    fun updateFollowingButtonVisibility(navigationCamera: CameraMode) {
        // The following button shows whenever the camera is in any mode other than Following.
        applyState {
            copy(
                bottomBarUiState = currentState.bottomBarUiState.copy(
                    isFollowingButtonVisible = navigationCamera != CameraMode.Following,
                ),
            )
        }
    }

    // Example with no offset, congestion heavy, heavy, low and distances 100, 100, 200: the total
    // is 400, the travelled segment is 0, and the mapped parts are 0.25, 0.25 and 0.5. After
    // merging, the bar holds heavy 0.5 and low 0.5. A leg without congestion or distance
    // annotations leaves the bar unchanged.
    fun updateCongestion(leg: RouteLeg) {
        val congestion = leg.annotation?.congestion
        val distances = leg.annotation?.distance
        if (congestion != null && distances != null) {
            val totalDistance = distances.sum() + progressOffset
            val progressLineSegments = mutableListOf<ProgressLineSegmentUiState>()
            // The part already travelled is drawn as one segment of unknown congestion.
            progressLineSegments.add(
                ProgressLineSegmentUiState(
                    type = CongestionType.UnknownCongestion,
                    percentage = (progressOffset / totalDistance).toFloat(),
                ),
            )
            // zip pairs each congestion value with its distance and stops at the shorter list, so
            // extra entries in either list are ignored.
            val mappedSegments = congestion.zip(distances).map { (annotation, distance) ->
                ProgressLineSegmentUiState(
                    type = getProgressLineCongestionType(annotation.congestion),
                    percentage = (distance / totalDistance).toFloat(),
                )
            }
            // Neighbours of the same type are joined first. Each merged result is then rebuilt
            // with only its type and percentage.
            val mergedSegments = mergeCongestionSegments(mappedSegments).map { mergedSegment ->
                ProgressLineSegmentUiState(
                    type = mergedSegment.type,
                    percentage = mergedSegment.percentage,
                )
            }
            progressLineSegments.addAll(mergedSegments)
            applyState {
                copy(
                    progressUiState = currentState.progressUiState.copy(
                        progressLineUiState = ProgressLineUiState(progressLineSegments.toImmutableList()),
                    ),
                )
            }
        }
    }

    // The UI id counts from the current step, while the analytics id uses the absolute step index.
    // For example, leg 1 with stepIndex 3 gives a first maneuver with UI id 1-0 and analytics id
    // 1-3. A step without a primary banner or a resolvable icon yields null and is skipped.
    fun createManeuver(
        position: Int,
        stepIndex: Int,
        legIndex: Int,
        distanceRemaining: Float,
        step: LegStep,
    ): ManeuverUiModel? {
        val primary = step.bannerInstructions.firstOrNull()?.primary ?: return null
        val maneuverId = "$legIndex-$position"
        // Only the first maneuver shows the distance left to its end, and later ones show their
        // full step length.
        val distance = if (position == 0) distanceRemaining else step.distance.toFloat()
        val exitNumber = primary.getExitNumber()
        val type = primary.type
        val modifier = primary.modifier
        // No degrees are passed, so the icon depends only on type, exit number, modifier and
        // driving side.
        val turnIcon = getTurnIcon(type, null, exitNumber, modifier, step.drivingSide) ?: return null
        val icon = turnIcon.icon
        val distanceUiState = synthesizeDistance(distance)
        if (position == 0) {
            val currentManeuverId = "$legIndex-$stepIndex"
            // Only the current maneuver refreshes the analytics payload, with the raw and matched
            // locations as they are at this call.
            maneuverUiState.update {
                NavigationManeuverData(
                    currentManeuverId,
                    getTripId(),
                    NavigationType.NAVIGATION_TYPE_NORMAL,
                    getUserRawLocation()?.toAnalyticsLocation(),
                    getMatchedLocation()?.toAnalyticsLocation(),
                    primary.text,
                    type,
                    null,
                    modifier,
                    exitNumber,
                    getDistanceValue(distanceUiState),
                    getDistanceUnit(distanceUiState),
                )
            }
        }
        return primary.toManeuverUiModel(maneuverId, icon, distanceUiState)
    }

    fun updateCongestionForRoute(routes: RoutesModel?, routeIndex: Int) {
        // Only the route's first leg feeds the congestion bar. A missing route or an out-of-range
        // index leaves the bar as it is.
        val route = routes?.routes?.getOrNull(routeIndex)
        if (route != null) {
            route.legs.firstOrNull()?.let { leg ->
                updateCongestion(leg)
            }
        }
    }

    fun getMatchedLocation(): UserLocation? = getMatchedLocationUseCase.execute().value

    fun startTripTimer(timeoutSeconds: Long?) {
        // A new call always replaces the earlier timer, and a null timeout just cancels it.
        tripTimerJob?.cancel()
        if (timeoutSeconds != null) {
            tripTimerJob = viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
                delay(secondsToMillis(timeoutSeconds))
                // A timeout counts as arrival, so the routing-state observer may then send the
                // user to the survey.
                updateRoutingState(true)
            }
        }
    }

    fun getDenoiseConfig(): NavigationDistanceBasedDenoiseConfig {
        // The latest app config is read from its flow, and the default config is used while it is
        // null.
        return getAppConfigFlowUseCase.execute().value?.navigationDistanceBasedDenoiseConfig
            ?: NavigationDistanceBasedDenoiseConfig.default
    }

    fun showRoutingError() {
        applyState { copy(showRoutingError = Unit) }
    }

    fun computeEta(durationRemaining: Double): EstimatedTimeToArrivalUiState {
        // The remaining seconds are truncated to a whole number, and only the hour and minute of
        // the arrival are kept. For example, at 14:50 with 1800.7 seconds left the arrival is
        // 15:20.
        val arrival = LocalDateTime.now().plus(durationRemaining.toLong(), DateTimeUnit.SECOND)
        return EstimatedTimeToArrivalUiState(arrival.minute, arrival.hour)
    }

    fun airPollutionPlanChanged(isEnabled: Boolean) {
        // The waiting indicator is turned on before anything else and turned off by either
        // callback. The setting is saved first, and then the reroute uses the new value
        // explicitly.
        setRerouteWaiting(true)
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            if (canLogAirPollutionPlanStateChange()) {
                addLog(
                    ClientSideData(
                        ActionLogType.TYPE_AIR_POLLUTION_PLAN_STATE_CHANGE,
                        airPollutionPlanStateChangeData = AirPollutionPlanStateChangeData(
                            getTripId(),
                            if (isEnabled) PlanState.PLAN_STATE_ON else PlanState.PLAN_STATE_OFF,
                            PlanStateChangePlace.PLAN_STATE_CHANGE_PLACE_FROM_NAVIGATION,
                        ),
                    ),
                )
            }
            updateSettingsPlansUseCase.execute(airPollutionEnableOverride = isEnabled)
            fetchNewRoute(
                airPollutionPlanEnabled = isEnabled,
                reason = RouteRequestReason.SettingChanged,
                onSuccess = { setRerouteWaiting(false) },
                onFailure = {
                    setRerouteWaiting(false)
                    showRoutingError()
                },
            )
        }
    }

    fun backClicked() {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            exitRoutingConfirmationEvents.emit(Unit)
        }
    }

    fun backToFollowingClicked() {
        dismissAllSheets()
        // Manual return: sheets are collapsed, the camera follows again, and the return is logged
        // with the manual type.
        returnToNavigation(ReturnToNavigationType.RETURN_TO_NAVIGATION_TYPE_MANUALLY)
    }

    fun backToTripClicked() {
        resumeFollowing()
    }

    // Maps the formatted distance to the analytics unit, and getDistanceValue supplies the
    // matching number.
    fun getDistanceUnit(distance: DistanceUiState): RemainingDistanceUnit =
        when (distance) {
            is DistanceUiState.Kilometers -> RemainingDistanceUnit.REMAINING_DISTANCE_UNIT_KILOMETERS
            is DistanceUiState.Meters -> RemainingDistanceUnit.REMAINING_DISTANCE_UNIT_METERS
        }

    fun setRoutingLocationNoisy(isNoisy: Boolean) {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            // The status is written through the use case, and State picks it up through
            // observeRoutingLocationStatus.
            setRoutingLocationStatusUseCase.execute(
                if (isNoisy) RoutingLocationStatus.Noisy else RoutingLocationStatus.Normal,
            )
        }
    }

    fun crowdsourcingClicked() {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            // The click log and the navigation event run in separate coroutines, so their order is
            // not fixed.
            if (canLogCrowdsourcingClick()) {
                addLog(ClientSideData(ActionLogType.TYPE_CROWD_SOURCE_CLICK, cymeMexClick = CrowdsourcingClickData(getTripId())))
            }
        }
        navigateToCrowdsourcing()
    }

    fun crowdsourcingConfirmationClicked(incident: IncidentUiModel, isYes: Boolean) {
        val annotationId = incident.id
        // Without an annotation id nothing is sent and nothing is marked. With one, the answer is
        // recorded, sent, and the confirmation prompt is cleared from the shown incident.
        if (annotationId != null) {
            markAnnotationConfirmationRespondedUseCase.execute(annotationId)
            sendIncidentEvent(
                type = incident.type,
                reconfirmationId = annotationId,
                isYes = isYes,
            )
            clearIncidentIfMatches(annotationId)
        }
    }

    fun getDistanceValue(distance: DistanceUiState): Float =
        when (distance) {
            is DistanceUiState.Kilometers -> distance.value
            is DistanceUiState.Meters -> distance.value.toFloat()
        }

    fun updateManeuvers(legIndex: Int, stepIndex: Int, routeIndex: Int) {
        // Read before the launch, so the coroutine uses this tick's distance even if another tick
        // updates the field meanwhile.
        val distanceTraveled = lastDistanceTraveled
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            // Without a current route or leg the previous maneuvers stay in State.
            val steps = getRemainingSteps(legIndex, stepIndex) ?: return@launch
            // distanceTraveled counts from the route's start, so earlier legs are added too.
            val legs = getCurrentRoute()?.legs.orEmpty()
            // Example on leg 0 with steps of 120, 300 and 500 at stepIndex 1, after travelling
            // 200: the step end is 120 plus 300, or 420, so 220 remain. Any overshoot is clamped
            // to 0.
            val stepEnd = legs.take(legIndex).sumOf { leg -> leg.steps.sumOf { it.distance } } +
                (legs.getOrNull(legIndex)?.steps?.take(stepIndex + 1)?.sumOf { it.distance } ?: 0.0)
            val currentStepRemaining = (stepEnd - distanceTraveled).toFloat().coerceAtLeast(0f)
            val maneuvers = steps.mapIndexedNotNull { position, step ->
                createManeuver(position, stepIndex, legIndex, currentStepRemaining, step)
            }
            applyState { copy(maneuvers = maneuvers.toImmutableList()) }
        }
    }

    fun getRemainingRouteGeometry(): String? = getRemainingRouteGeometryUseCase.execute().value

    fun updateRemainingRouteGeometry(distanceTraveled: Float) {
        // Uses the routes held in State and the cached index. Without geometry nothing is
        // published.
        val geometry = currentState.routes?.routes?.getOrNull(currentRouteIndex)?.geometry
        if (geometry != null) {
            viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
                setRemainingRouteGeometryUseCase.execute(trimPolylineByDistance(geometry, distanceTraveled))
            }
        }
    }

    fun endTripClicked() {
        // The log is queued and the state then turns Inactive with the not-finished flag, so the
        // routing-state observer sends the user home.
        logEndTrip()
        updateRoutingState(false)
    }

    fun errorShown() {
        applyState { copy(showRoutingError = null) }
    }

    fun setRerouteWaiting(visible: Boolean) {
        applyState { copy(isRerouteWaitingVisible = visible) }
    }

    fun followingButtonProgressFinished() {
        dismissAllSheets()
        // Same as the manual return, but the return is logged with the automatic type.
        returnToNavigation(ReturnToNavigationType.RETURN_TO_NAVIGATION_TYPE_AUTOMATICALLY)
    }

    fun updatePipMode(isInPipMode: Boolean) {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            applyState { copy(isInPipMode = isInPipMode) }
        }
    }

    fun getUserRawLocation(): UserLocation? = getUserRawLocationUseCase.execute().value

    suspend fun isOffRouteDetectionNoisyByDistance(
        selectedOnRouteLocation: UserLocation,
        offRouteLocation: UserLocation,
    ): Boolean {
        // Reads the trip id directly rather than through getTripId, so with no active trip the
        // jump counts as not noisy and the caller reroutes.
        val tripId = getActiveTripIdUseCase.execute() ?: return false
        val distance = getRouteDistanceUseCase.execute(selectedOnRouteLocation, offRouteLocation, tripId)
            ?: return false
        val config = getDenoiseConfig()
        // Integer division drops the fraction. For example, timestamps 3500 ms apart give 3
        // seconds, so with a 40 m/s limit the maximum is 120 and a route distance of 150 counts as
        // noisy. Timestamps 400 ms apart give 0 seconds, and the floor below raises the maximum to
        // 40.
        val elapsedSeconds = abs(selectedOnRouteLocation.clientTimestamp - offRouteLocation.clientTimestamp) / 1000L
        // Farthest distance reachable at the configured maximum speed, at least one second's worth.
        val maxDistance = (config.maxSpeedMps * elapsedSeconds).coerceAtLeast(config.maxSpeedMps)
        val isNoisy = distance > maxDistance
        // Only rejected jumps are logged, carrying both locations, the measured distance, the
        // allowed maximum and the trip id.
        if (isNoisy) {
            logOffRouteEvent(
                NavigationDistanceBasedDenoiseData(
                    selectedOnRouteLocation.toAnalyticsLocation(),
                    offRouteLocation.toAnalyticsLocation(),
                    distance,
                    maxDistance.toDouble(),
                    getTripId(),
                ),
            )
        }
        return isNoisy
    }

    fun setDistanceBasedDenoiseEnabled(isEnabled: Boolean) {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            distanceBasedDenoiseEnabledState.value = isEnabled
        }
    }

    fun resetRoutingStatus() {
        // Marks routing Active when the ViewModel starts.
        updateRoutingStateUseCase.execute(RoutingState.Active)
    }

    fun maneuverBarClicked() {
        // The new value is computed once and used for both the log and State, so the logged state
        // matches what is shown.
        val isExpanded = !currentState.isManeuverBarExpanded
        setManeuverBarExpanded(isExpanded)
        applyState { copy(isManeuverBarExpanded = isExpanded) }
    }

    fun mapMovedByUser() {
        // Always succeeds, thanks to the one-slot drop-oldest buffer.
        mapMovedEvents.tryEmit(Unit)
    }

    fun navigateToCrowdsourcing() {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            navigateToCrowdsourcingEvents.emit(Unit)
        }
    }

    fun navigationCameraStateChanged(state: CameraMode) {
        // State and the following button are updated together from the camera mode the UI reports.
        applyState { copy(navigationCamera = state) }
        updateFollowingButtonVisibility(state)
    }

    fun dismissAllSheets() {
        collapseBottomSheet()
        resumeFollowing()
    }

    fun offRouteDetected() {
        // With denoising off, every off-route report reroutes at once.
        if (!getDenoiseConfig().enable) {
            reportOffRoute()
            return
        }
        val firstMatchedLocation = matchedLocationHistory.firstOrNull()
        val lastMatchedLocation = lastMatchedLocationPair?.first
        // The check needs both an on-route anchor and a latest match. A noisy verdict only marks
        // the location status noisy, and any other verdict reroutes. Without both locations the
        // code reroutes directly.
        if (firstMatchedLocation != null && lastMatchedLocation != null) {
            viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
                if (isOffRouteDetectionNoisyByDistance(firstMatchedLocation, lastMatchedLocation)) {
                    setRoutingLocationNoisy(true)
                } else {
                    reportOffRoute()
                }
            }
            return
        }
        reportOffRoute()
    }

    fun onApplicationEnteredToPipMode() {
        setApplicationPipMode()
    }

    fun onBottomSheetStateChange(bottomSheetValue: BottomSheetValue) {
        // Only Collapsed counts as collapsed, and every other sheet value is logged as expanded.
        setBottomSheetCollapsed(bottomSheetValue == BottomSheetValue.Collapsed)
    }

    fun onNewMatchedLocationReceived(location: UserLocation, isOffRoute: Boolean) {
        // The pair keeps even off-route matches, while the on-route store and the history take
        // only on-route ones.
        lastMatchedLocationPair = location to isOffRoute
        setMatchedLocationUseCase.execute(location)
        if (!isOffRoute) {
            setOnRouteMatchedLocationUseCase.execute(location)
            if (hasNewRawLocation) {
                hasNewRawLocation = false
                // The flag is consumed here, so only the first on-route match after each raw fix
                // enters the history.
                matchedLocationHistory.add(location)
            }
        }
        matchedLocationState.update { location }
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            // Any new match, on or off route, switches a noisy status back to Normal, since the
            // status is checked from State inside the coroutine.
            if (currentState.isLocationStatusNoisy) {
                setRoutingLocationNoisy(false)
            }
        }
    }

    fun onNewRawLocationReceived(location: UserLocation) {
        // The raw location is stored for the maneuver analytics, and the flag lets the next
        // on-route match enter the history.
        setUserRawLocationUseCase.execute(location)
        hasNewRawLocation = true
    }

    fun onSpeedInfoUpdated(speed: Int, speedLimit: Int?) {
        currentSpeed = speed
        // The incident lookup reads the stored speed, while State shows speed and limit together.
        applyState { copy(speedInfoUiModel = SpeedInfoUiModel(speed, speedLimit)) }
    }

    // Returns the polyline that remains after walking the given distance from its start.
    fun trimPolylineByDistance(geometry: String, distance: Float): String {
        // Decoded with precision 6, and the result is encoded with the same precision. Fewer than
        // two points are returned unchanged.
        val points = decodePolylineToLatLng(geometry, 6)
        if (points.size < 2) {
            return geometry
        }
        val remainingPoints = mutableListOf<LatLng>()
        val lastIndex = points.size - 1
        var traveled = 0.0
        var index = 0
        while (index < lastIndex) {
            val start = points[index]
            val nextIndex = index + 1
            val segmentLength = haversine(start, points[nextIndex])
            val total = traveled + segmentLength
            val target = distance.toDouble()
            // Example with segments of 100 and 200 and a distance of 150: the first total, 100, is
            // short, so 100 is carried over. On the second segment the total reaches 300, the
            // ratio is 0.5, and the midpoint is added before all later points.
            if (total >= target) {
                val ratio = (target - traveled) / segmentLength
                remainingPoints.add(
                    LatLng(
                        points[index].latitude + (points[nextIndex].latitude - points[index].latitude) * ratio,
                        points[index].longitude + ratio * (points[nextIndex].longitude - points[index].longitude),
                    ),
                )
                remainingPoints.addAll(points.drop(nextIndex))
                break
            }
            index = nextIndex
            traveled = total
        }
        // A distance past the line's end adds no points, so the full geometry is returned.
        return if (remainingPoints.isNotEmpty()) encodeLatLngToPolyLine(remainingPoints, 6) else geometry
    }

    fun setBottomSheetCollapsed(isCollapsed: Boolean) {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            // Logs only when enabled and changes no State.
            if (canLogNavigationBottomSheetStateChange()) {
                addLog(
                    ClientSideData(
                        ActionLogType.TYPE_NAVIGATION_BOTTOM_SHEET_STATE_CHANGE,
                        navigationBottomSheetStateChangeData = NavigationBottomSheetStateChangeData(
                            getTripId(),
                            if (isCollapsed) NavigationBottomSheetState.NAVIGATION_BOTTOM_SHEET_STATE_COLLAPSE
                            else NavigationBottomSheetState.NAVIGATION_BOTTOM_SHEET_STATE_EXPAND,
                        ),
                    ),
                )
            }
        }
    }

    fun logOffRouteEvent(navigationData: NavigationDistanceBasedDenoiseData) {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            // Sent only when the denoise log type is enabled in the last logs config.
            if (canLogNavigationDistanceBasedDenoise()) {
                addLog(
                    ClientSideData(
                        ActionLogType.TYPE_NAVIGATION_DISTANCE_BASED_DENOISE,
                        navigationDistanceBasedDenoiseData = navigationData,
                    ),
                )
            }
        }
    }

    fun setManeuverBarExpanded(expanded: Boolean) {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            // Logs the header's new open or closed state when that log type is enabled.
            if (canLogNavigationHeaderStateChange()) {
                addLog(
                    ClientSideData(
                        ActionLogType.TYPE_NAVIGATION_HEADER_STATE_CHANGE,
                        navigationHeaderStateChangeData = NavigationHeaderStateChangeData(
                            getTripId(),
                            if (expanded) NavigationHeaderState.NAVIGATION_HEADER_STATE_OPEN
                            else NavigationHeaderState.NAVIGATION_HEADER_STATE_CLOSE,
                        ),
                    ),
                )
            }
        }
    }

    // Called on every progress tick. It updates the bottom bar and progress first, then rebuilds
    // maneuvers, looks up the incident, checks arrival, logs the maneuver, and trims the remaining
    // geometry.
    fun routeProgressChanged(
        durationRemaining: Double,
        distanceRemaining: Float,
        routeIndex: Int,
        legIndex: Int,
        stepIndex: Int,
        distanceTraveled: Float,
        currentStreetName: String,
    ) {
        lastDistanceTraveled = distanceTraveled
        applyState {
            val bottomBarUiState = currentState.bottomBarUiState.copy(currentRoadName = currentStreetName)
            val progressUiState = currentState.progressUiState
            val remainingDistance = synthesizeDistanceUseCase.execute(distanceRemaining)
            // The formatter is given minutes, so 540 seconds become 9.0.
            val remainingDuration = synthesizeDurationUseCase.execute(durationRemaining / 60)
            val progressLineUiState = currentState.progressUiState.progressLineUiState
            val offset = progressOffset
            // The fraction includes the offset on both sides. For example, 300 travelled, no
            // offset and 700 remaining give 0.3.
            copy(
                bottomBarUiState = bottomBarUiState,
                progressUiState = progressUiState.copy(
                    progressLineUiState = progressLineUiState.copy(
                        currentProgress = (distanceTraveled + offset) / (distanceTraveled + offset + distanceRemaining),
                    ),
                    remainingDuration = remainingDuration,
                    estimatedTimeToArrival = computeEta(durationRemaining),
                    remainingDistance = remainingDistance,
                ),
            )
        }
        updateManeuvers(legIndex, stepIndex, routeIndex)
        observeShouldShownIncident(routeIndex, legIndex, stepIndex, distanceTraveled)
        onRouteFraction(distanceRemaining)
        logCurrentManeuver(legIndex, stepIndex, distanceTraveled)
        updateRemainingRouteGeometry(distanceTraveled)
    }

    fun logNavigationReroute(location: UserLocation) {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            // The reason is always out-of-route, since only reportOffRoute calls this.
            if (canLogNavigationReroute()) {
                addLog(
                    ClientSideData(
                        ActionLogType.TYPE_NAVIGATION_REROUTE,
                        navigationRerouteData = NavigationRerouteData(
                            getTripId(),
                            location.toAnalyticsLocation(),
                            NavigationRerouteDataReason.NAVIGATION_REROUTE_REASON_OUT_OF_ROUTE,
                        ),
                    ),
                )
            }
        }
    }

    fun logManeuver(navigationData: NavigationManeuverData) {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            if (canLogNavigationManeuver()) {
                addLog(ClientSideData(ActionLogType.TYPE_NAVIGATION_MANEUVER, navigationManeuverData = navigationData))
            }
        }
    }

    fun trafficPlanChanged(isEnabled: Boolean) {
        // Same flow as the air pollution plan: waiting on, optional log, saved override, then a
        // reroute with the new traffic value that hides the waiting indicator either way.
        setRerouteWaiting(true)
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            if (canLogTrafficPlanStateChange()) {
                addLog(
                    ClientSideData(
                        ActionLogType.TYPE_TRAFFIC_PLAN_STATE_CHANGE,
                        trafficPlanStateChangeData = TrafficPlanStateChangeData(
                            getTripId(),
                            if (isEnabled) PlanState.PLAN_STATE_ON else PlanState.PLAN_STATE_OFF,
                            PlanStateChangePlace.PLAN_STATE_CHANGE_PLACE_FROM_NAVIGATION,
                        ),
                    ),
                )
            }
            updateSettingsPlansUseCase.execute(trafficEnableOverride = isEnabled)
            fetchNewRoute(
                trafficPlanEnabled = isEnabled,
                reason = RouteRequestReason.SettingChanged,
                onSuccess = { setRerouteWaiting(false) },
                onFailure = {
                    setRerouteWaiting(false)
                    showRoutingError()
                },
            )
        }
    }

    fun returnToNavigation(type: ReturnToNavigationType) {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            // Logs whether the return was manual or automatic, when that log type is enabled.
            if (canLogReturnToNavigationClick()) {
                addLog(
                    ClientSideData(
                        ActionLogType.TYPE_RETURN_TO_NAVIGATION_CLICK,
                        returnToNavigationClickData = ReturnToNavigationClickData(getTripId(), type),
                    ),
                )
            }
        }
    }

    fun updateRouteProgressState(state: TrackingState) {
        routeProgressState = state
    }

    fun logApplicationPipModeChange(isInPipMode: Boolean) {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            // Logs the new picture-in-picture mode with the trip id when that log type is enabled.
            if (canLogApplicationPipModeChange()) {
                addLog(
                    ClientSideData(
                        ActionLogType.TYPE_APPLICATION_PIP_MODE_CHANGE,
                        applicationPipModeChangeData = ApplicationPipModeChangeData(
                            getTripId(),
                            if (isInPipMode) PipMode.PIP_MODE_ON else PipMode.PIP_MODE_OFF,
                        ),
                    ),
                )
            }
        }
    }

    // Joins neighbouring segments that share a congestion type.
    fun mergeCongestionSegments(
        segments: List<ProgressLineSegmentUiState>,
    ): List<ProgressLineSegmentUiState> {
        // Only neighbours are joined, and percentages are added. For example, A 0.2, A 0.3, B 0.5
        // becomes A 0.5, B 0.5, while A, B, A stays as three segments.
        if (segments.isEmpty()) return emptyList()

        val merged = mutableListOf<ProgressLineSegmentUiState>()
        var current = segments.first()

        for (i in 1 until segments.size) {
            val next = segments[i]

            if (current.type == next.type) {
                current = current.copy(
                    percentage = current.percentage + next.percentage,
                )
            } else {
                merged.add(current)
                current = next
            }
        }

        // The last running segment is never added inside the loop, so it is added here, and a
        // single input segment comes back as it is.
        merged.add(current)

        return merged
    }

    companion object {
        /**
         * Sent as the response text when an incident confirmation is dismissed rather than
         * answered.
         */
        const val CROWD_SOURCE_CONFIRMATION_USER_DISMISSED_RESPONSE = "USER_DISMISSED"
        private val BottomBarPeekHeight = 50.dp
    }
}
