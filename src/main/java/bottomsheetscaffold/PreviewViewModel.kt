/*
 * Runs a route preview screen: it watches the routing origin, the destination and the user
 * location, resolves them to coordinates, and requests routes only when that pair changes. Routes
 * that reach the routes flow are turned into up to four selectors, the annotator input, ETA
 * tooltips and, once a route geometry is emitted on changeRouteOnMap, a list of maneuvers. Origin
 * and destination changes also start reverse lookups that fill the search bar texts, and each new
 * lookup cancels the previous one. One-shot events such as back, start, edit point and the GPS
 * error go out through shared flows with no replay. Analytics events are logged only when the
 * matching flag in the app logs config is enabled, except for the two edit point clicks.
 */
package bottomsheetscaffold

import androidx.compose.material.BottomSheetValue
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import m2.BaseViewModel
import navigation.reroute2.RouteRequestReason
import navigation.reroute2.RoutesRequest
import app.navigation10.LegStep
import app.navigation10.NavigationRoute
import app.navigation10.RoutesModel
import dispatchers.DispatcherProvider
import app.navigation6.EtaMapTooltipData
import app.flags.LatLng as LatLng2
import app.flags.toLatLng
import geocoding.GetReverseUseCase
import app.permission.usecase.GetGpsStatusUseCase
import navigation.guidance.ManeuverTurnIcon
import navigation.guidance.RoutingLocation
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.location.update.GetUserLocationFlowUseCase
import app.analytics8.AppLogsConfig
import app.analytics8.ClientSideData2
import analytics.preview.NavigationSelectAlternativeRouteData
import analytics.preview.PreviewBottomSheetStateChangeData
import analytics.preview.SwitchOriginAndDestinationClickData
import analytics.preview.StartNavigationData
import ui.settings.model.toAnalyticsVoiceMode
import ui.settings.model.toVoiceModeUiModel
import app.analytics8.ActionLogType
import app.analytics9.toAnalyticsLocation
import app.bellaza.returntonavigation.NavigationBottomSheetState
import app.payment.usecase.ActionExecutor
import app.payment.usecase.ValueLoader
import app.tracking.DistanceUiState
import app.tracking.ManeuverUiModel
import app.tracking.toManeuverUiModel
import app.map2.MapMarker
import app.eta.tooltip.IncidentMapMarkersUseCase
import app.eta.tooltip.RouteAnnotationMapper as RouteAnnotationMapperAlias
import app.eta.tooltip.CalculateEtaToolTipsOnRouteUseCase as RouteEtaTooltipsUseCase
import location.model.ReverseResult
import app.route.point.RoutePointType
import app.navigation.ui.NavigationRouteSelectorUiModel
import app.navigation.ui.PreviewSearchBarsUiModel
import app.navigation.ui.toNavigationRouteSelectorUiModel
import app.navigation.format.DistanceFormatter
import app.navigation.format.FetchRoutesUseCase
import app.navigation.format.GetDestinationRoutingLocationUseCase
import app.navigation.format.GetOriginRoutingLocationUseCase
import app.navigation.format.GetRoutesUseCase
import app.navigation.format.SetActiveRouteIndexUseCase
import app.navigation.format.SwapOriginAndDestinationUseCase
import app.navigation.format.TurnIconResolver
import app.navigation.format.ValueSelector
import app.settings.usecase.GetVoiceModeFlowUseCase
import app.text4.TextProvider
import app.mode.VoiceMode

/**
 * Extends BaseViewModel with a default State; fetchRoutesUseCase and
 * swapOriginAndDestinationUseCase are public properties, while the other dependencies stay
 * private.
 */
class PreviewViewModel(
    private val getRoutesFlowUseCase: GetRoutesUseCase,
    private val getTurnIconUseCase: TurnIconResolver,
    private val synthesizeDistanceUseCase: DistanceFormatter,
    private val getRoutingDestinationFlowUseCase: GetDestinationRoutingLocationUseCase,
    private val setActiveRouteIndexUseCase: SetActiveRouteIndexUseCase,
    private val calculateEtaToolTipsOnRouteUseCase: RouteEtaTooltipsUseCase,
    private val setAnnotatorsWithNavigationRoutesUseCase: RouteAnnotationMapperAlias,
    private val getIncidentMapMarkersUseCase: IncidentMapMarkersUseCase,
    private val getRoutingOriginUseCase: GetOriginRoutingLocationUseCase,
    private val getUserLocationFlowUseCase: GetUserLocationFlowUseCase,
    private val resolveRoutePointUseCase: ValueSelector,
    val fetchRoutesUseCase: FetchRoutesUseCase,
    val swapOriginAndDestinationUseCase: SwapOriginAndDestinationUseCase,
    private val getGpsStatusUseCase: GetGpsStatusUseCase,
    private val getReverseUseCase: GetReverseUseCase,
    private val getLastAppLogsConfigUseCase: ValueLoader,
    private val addLogActionLoggerUseCase: ActionExecutor,
    private val getActiveTripIdUseCase: TextProvider,
    private val getVoiceModeFlowUseCase: GetVoiceModeFlowUseCase,
    coroutineDispatcherProvider: DispatcherProvider,
) : BaseViewModel<PreviewViewModel.State, Unit>(
    State(),
    coroutineDispatcherProvider,
) {

    /**
     * These shared flows have no replay and no extra buffer, so an event emitted while nothing
     * collects is dropped, and emit suspends until every current collector has taken it.
     */
    private val _shouldPopBack = MutableSharedFlow<Unit>()
    val shouldPopBack: SharedFlow<Unit> = _shouldPopBack
    private val _navigateToRoutingScreen = MutableSharedFlow<Unit>()
    val navigateToRoutingScreen: SharedFlow<Unit> = _navigateToRoutingScreen
    private val _showRoutingFromCurrentLocationError = MutableSharedFlow<Unit>()
    val showRoutingFromCurrentLocationError: SharedFlow<Unit> = _showRoutingFromCurrentLocationError
    /**
     * Carries a route geometry. observeManeuvers collects this same flow, so each emission updates
     * the map side and also rebuilds the maneuver list.
     */
    private val _changeRouteOnMap = MutableSharedFlow<String>()
    val changeRouteOnMap: SharedFlow<String> = _changeRouteOnMap
    /**
     * Carries a marker for the map to remove; only detachMapMarker emits into it.
     */
    private val _shouldDetachMapMarker = MutableSharedFlow<MapMarker>()
    val shouldDetachMapMarker: SharedFlow<MapMarker> = _shouldDetachMapMarker
    /**
     * Tells the screen which endpoint to edit, either Origin or Destination.
     */
    private val _navigateToEditPoint = MutableSharedFlow<RoutePointType>()
    val navigateToEditPoint: SharedFlow<RoutePointType> = _navigateToEditPoint
    /**
     * Stays null until routeIndexChanged runs. The tooltip flow filters out null, so no tooltips
     * appear before an index is set, and startClicked falls back to index 0 while it is null.
     */
    private val _selectedRouteIndex = MutableStateFlow<Int?>(null)
    /**
     * Must be declared after _selectedRouteIndex, because property initializers run in order and
     * createEtaTooltipsFlow reads that field; declared earlier, the field would still be null at
     * this point.
     */
    val etaTooltipsOnRouteFlow: StateFlow<List<EtaMapTooltipData>> =
        createEtaTooltipsFlow(viewModelScope)

    /**
     * Holds only the latest route fetch; resolveRouteEndpoints cancels it before it launches a
     * newer one.
     */
    private var routeJob: Job? = null
    /**
     * The origin and destination lookup jobs are cancelled whenever their point changes, so a slow
     * older lookup cannot overwrite the text for a newer point.
     */
    private var originJob: Job? = null
    private var destinationJob: Job? = null

    // Origin/destination pair of the most recent route request.
    private var lastRouteEndpoints: Pair<LatLng2, LatLng2>? = null

    /**
     * Runs after every field initializer above it, so the collectors see initialized flows and
     * jobs. Each observer launches its own IO coroutine and returns at once, so their relative
     * order does not decide which one collects first.
     */
    init {
        observeRouteState()
        observeLocation()
        observeRoutingOrigin()
        observeRoutes()
        observeGpsStatus()
        observeActiveTrip()
        observeManeuvers()
    }

    /**
     * Marks as selected each selector whose geometry equals the given one. If none match, every
     * selector ends up unselected; if two share the geometry, both are selected.
     */
    private fun State.withSelectedRouteGeometry(geometry: String): State {
        return copy(
            navigationRoutes = navigationRoutes
                .map { navigationRoute ->
                    navigationRoute.copy(isSelected = navigationRoute.geometry == geometry)
                }
                .toImmutableList()
        )
    }

    /**
     * Replaces only the origin text and keeps the destination text as it is; the destination
     * variant below mirrors this.
     */
    private fun State.withOriginSearchText(place: ReverseResult): State {
        return copy(
            previewSearchBarsUiModel = previewSearchBarsUiModel.copy(origin = place.text)
        )
    }

    private fun State.withDestinationSearchText(place: ReverseResult): State {
        return copy(
            previewSearchBarsUiModel = previewSearchBarsUiModel.copy(destination = place.text)
        )
    }

    /**
     * isSingleRoute is true only for exactly one selector, so an empty list gives false.
     */
    private fun State.withRouteSelectors(
        routes: RoutesModel?,
        navigationRoutes: ImmutableList<NavigationRouteSelectorUiModel>
    ): State {
        return copy(
            routes = routes,
            isSingleRoute = navigationRoutes.size == 1,
            navigationRoutes = navigationRoutes
        )
    }

    /**
     * Sets the origin text to null, which clears it; the destination variant below works the same
     * way.
     */
    private fun State.withoutOriginSearchText(): State {
        return copy(
            previewSearchBarsUiModel = previewSearchBarsUiModel.copy(origin = null)
        )
    }

    private fun State.withoutDestinationSearchText(): State {
        return copy(
            previewSearchBarsUiModel = previewSearchBarsUiModel.copy(destination = null)
        )
    }

    // The origin and destination are those of the routes on screen, when there are any.
    private fun switchOriginAndDestinationClickLog(): ClientSideData2 = ClientSideData2(
        ActionLogType.TYPE_SWITCH_ORIGIN_AND_DESTINATION_CLICK,
        switchOriginAndDestinationClickData = SwitchOriginAndDestinationClickData(
            getActiveTripId(),
            currentState.routes?.from?.toAnalyticsLocation(),
            currentState.routes?.to?.toAnalyticsLocation(),
        ),
    )

    /**
     * Returns an empty string when no trip id is available; observeActiveTrip treats a blank id as
     * no active trip.
     */
    fun getActiveTripId(): String {
        return getActiveTripIdUseCase.execute() ?: ""
    }

    /**
     * Does not check any config flag itself. Callers test a canLog method first, except
     * originClicked and destinationClicked, which log every time.
     */
    suspend fun logAction(action: ClientSideData2) {
        addLogActionLoggerUseCase.execute(action)
    }

    /**
     * The config is loaded again on each canLog call rather than cached here.
     */
    private suspend fun getLastAppLogsConfig(): AppLogsConfig? {
        return getLastAppLogsConfigUseCase.execute()
    }

    /**
     * Because these are StateFlows, callers such as resolveRouteEndpoints and observeGpsStatus can
     * read .value synchronously, with no need to collect.
     */
    private fun getRoutesFlow(): StateFlow<RoutesModel?> {
        return getRoutesFlowUseCase.execute()
    }

    private fun getRoutingDestinationFlow(): StateFlow<RoutingLocation?> {
        return getRoutingDestinationFlowUseCase.execute()
    }

    fun getRoutingOriginFlow(): StateFlow<RoutingLocation?> {
        return getRoutingOriginUseCase.execute()
    }

    /**
     * Takes the first value from the routes-in-state flow and returns the first route with that
     * geometry. It gives null when there are no routes or no route matches.
     */
    suspend fun getSelectedRoute(geometry: String): NavigationRoute? {
        return routesStateFlow().firstOrNull()?.routes?.firstOrNull { route ->
            route.geometry == geometry
        }
    }

    /**
     * Passes straight through to the resolver; getManeuver always passes null for degrees.
     */
    fun getTurnIcon(
        type: String?,
        degrees: Float?,
        exitNumber: Int?,
        modifier: String?,
        drivingSide: String?,
    ): ManeuverTurnIcon? {
        return getTurnIconUseCase.execute(type, degrees, exitNumber, modifier, drivingSide)
    }

    /**
     * Reads only the first value of the voice mode flow; it gives null if the flow completes
     * without emitting.
     */
    suspend fun getVoiceMode(): VoiceMode? {
        return getVoiceModeFlowUseCase.execute().firstOrNull()
    }

    /**
     * Gives false when no selector is selected, because null never equals a non-null geometry.
     */
    fun isSelectedRouteGeometry(geometry: String): Boolean {
        val selectedRoute = currentState.navigationRoutes.firstOrNull { navigationRoute ->
            navigationRoute.isSelected
        }
        return selectedRoute?.geometry == geometry
    }

    /**
     * Every emission from the routes flow, null included, goes through onRoutesChanged, so
     * clearing routes also empties the selectors.
     */
    fun observeRouteState() {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            getRoutesFlow().collect { routes ->
                onRoutesChanged(routes)
            }
        }
    }

    /**
     * Emits inside a launched coroutine, so callers on the main thread never suspend while
     * collectors receive the geometry.
     */
    fun updateSelectedRoute(geometry: String) {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            _changeRouteOnMap.emit(geometry)
        }
    }

    /**
     * Only the first four routes become selectors, while state.routes keeps the full model. For
     * example, 6 routes give 4 selectors, and null gives an empty list with isSingleRoute false.
     * The annotator is called only for non-null routes.
     */
    fun onRoutesChanged(routes: RoutesModel?) {
        val navigationRoutes =
            routes?.routes?.take(4)?.toNavigationRouteSelectorUiModel()
                ?: persistentListOf()
        applyState {
            withRouteSelectors(
                routes = routes,
                navigationRoutes = navigationRoutes,
            )
        }
        if (routes != null) {
            setAnnotatorRoutes(routes.routes)
        }
    }

    /**
     * The error is checked only when the GPS status emits, and it reads the origin's current value
     * at that moment. Because of this, switching the origin to my location while GPS is already
     * off does not raise the error by itself.
     */
    fun observeGpsStatus() {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            getGpsStatusUseCase.execute().collect { isGpsEnabled ->
                if (!isGpsEnabled && getRoutingOriginFlow().value?.isMyLocation == true) {
                    _showRoutingFromCurrentLocationError.emit(Unit)
                }
            }
        }
    }

    /**
     * combine waits until all three flows have emitted once, then re-emits when any of them
     * changes. The user location value is dropped in the lambda, but its emissions still re-run
     * resolution, and resolveRouteEndpoints reads the latest location itself.
     */
    fun observeLocation() {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            combine(
                getRoutingOriginFlow(),
                getRoutingDestinationFlow(),
                getUserLocationFlowUseCase.execute(),
            ) { origin, destination, _ ->
                RouteSlots(origin = origin, destination = destination)
            }.collect { routeSlots ->
                resolveRouteEndpoints(routeSlots)
            }
        }
    }

    /**
     * distinctUntilChanged stops state updates that leave routes equal, such as maneuver or text
     * changes, from re-emitting, which keeps the tooltip flow from recalculating.
     */
    fun routesStateFlow(): Flow<RoutesModel?> {
        return stateFlow().map { state -> state.routes }.distinctUntilChanged()
    }

    /**
     * Each emitted geometry rebuilds the maneuvers; an unknown geometry gives an empty list, which
     * clears them. Steps that map to null are dropped, but the other steps keep their original
     * index, so steps 0, 1 and 2 with step 1 dropped produce ids "0-0" and "0-2".
     */
    fun observeManeuvers() {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            changeRouteOnMap.collect { geometry ->
                val steps = getCurrentLegRemainingSteps(geometry).orEmpty()
                applyState {
                    copy(
                        maneuvers = steps
                            .mapIndexedNotNull { index, step -> getManeuver(index, step) }
                            .toImmutableList()
                    )
                }
            }
        }
    }

    /**
     * Takes place.text as it is; a failed lookup never reaches this method, because the lookup
     * jobs return early on it.
     */
    fun updateDestinationText(place: ReverseResult) {
        applyState { withDestinationSearchText(place) }
    }

    fun updateOriginText(place: ReverseResult) {
        applyState { withOriginSearchText(place) }
    }

    /**
     * Resolves each endpoint from its my-location flag, its stored coordinates and the latest user
     * position, and returns with no request if either endpoint cannot be resolved. The same pair
     * as the last request is ignored, so repeated location emissions do not trigger a refetch.
     */
    fun resolveRouteEndpoints(routeSlots: RouteSlots) {
        val latestUserLocation = getUserLocationFlowUseCase.execute().value
        val latestUserLatLng = latestUserLocation?.toLatLng()
        val origin = resolveRoutePointUseCase.execute(
            routeSlots.origin?.isMyLocation == true,
            routeSlots.origin?.latLng,
            latestUserLatLng,
        ) ?: return
        val destination = resolveRoutePointUseCase.execute(
            routeSlots.destination?.isMyLocation == true,
            routeSlots.destination?.latLng,
            latestUserLatLng,
        ) ?: return

        val requestedEndpoints = origin to destination
        if (requestedEndpoints == lastRouteEndpoints) return
        val currentRoutes = currentState.routes
        // State already holds routes for exactly these endpoints, so no fetch is made. The pair is
        // still recorded so that later emissions stop at the check above.
        if (currentRoutes != null && currentRoutes.from == origin && currentRoutes.to == destination) {
            lastRouteEndpoints = requestedEndpoints
            return
        }

        // Recorded before the fetch starts, so emissions that arrive while it runs count as
        // duplicates instead of starting a parallel request.
        lastRouteEndpoints = requestedEndpoints
        routeJob?.cancel()
        routeJob = viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            fetchRoutesUseCase.execute(
                RoutesRequest(
                    tripId = getActiveTripId(),
                    origin = origin,
                    destination = destination,
                    bearing = latestUserLocation?.bearing?.toInt(),
                    reason = RouteRequestReason.RideStart,
                ),
            )
                // The fetched routes reach the routes flow; they are read back from it here.
                .onSuccess {
                    onRoutesChanged(getRoutesFlow().value)
                }
                .onFailure { throwable ->
                    if (throwable !is CancellationException) {
                        lastRouteEndpoints = null
                    }
                }
        }
    }

    /**
     * Each of these checks is true only when the config loads and its flag's enable value is
     * exactly true; a missing config or a missing flag means no log.
     */
    suspend fun canLogNavigationSelectAlternativeRoute(): Boolean {
        return getLastAppLogsConfig()?.navigationSelectAlternativeRoute?.enable == true
    }

    suspend fun canLogPreviewBottomSheetStateChange(): Boolean {
        return getLastAppLogsConfig()?.previewBottomSheetStateChange?.enable == true
    }

    suspend fun canLogStartNavigation(): Boolean {
        return getLastAppLogsConfig()?.startNavigation?.enable == true
    }

    suspend fun canLogSwitchOriginAndDestinationClick(): Boolean {
        return getLastAppLogsConfig()?.switchOriginAndDestinationClick?.enable == true
    }

    /**
     * The state changes first and the geometry is emitted afterwards, so the map and the maneuver
     * rebuild follow the selection that is already shown.
     */
    fun selectRoute(routeGeometry: String) {
        applyState { withSelectedRouteGeometry(geometry = routeGeometry) }
        updateSelectedRoute(routeGeometry)
    }

    /**
     * The index is counted in the reversed route list. For routes [A, B, C], clicking A gives the
     * reversed list [C, B, A] and index 2. A geometry that is not found changes nothing.
     */
    fun reverseRouteSelection(routeGeometry: String) {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            val alternativeRoutes = routesStateFlow().firstOrNull()?.routes.orEmpty().reversed()
            val selectedIndex = alternativeRoutes.indexOfFirst { route ->
                route.geometry == routeGeometry
            }
            if (selectedIndex < 0) return@launch
            routeIndexChanged(selectedIndex)
        }
    }

    fun backClicked() {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            _shouldPopBack.emit(Unit)
        }
    }

    /**
     * Sends the routes already in state to the annotator again; it does nothing when routes, or
     * their list, are null.
     */
    fun onMapLoaded() {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            routesStateFlow().firstOrNull()?.let { routes ->
                setAnnotatorRoutes(routes.routes)
            }
        }
    }

    /**
     * Each origin change restarts the reverse lookup for the origin text, and a null origin clears
     * that text.
     */
    fun observeRoutingOrigin() {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            getRoutingOriginFlow().collect { routingOrigin ->
                setOriginPoint(point = routingOrigin?.latLng)
            }
        }
    }

    /**
     * Collects the routing destination, not the routes, and drives the destination text the same
     * way that observeRoutingOrigin drives the origin text.
     */
    fun observeRoutes() {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            getRoutingDestinationFlow().collect { routingDestination ->
                setDestinationPoint(point = routingDestination?.latLng)
            }
        }
    }

    /**
     * A failed or empty lookup returns early and leaves the current text unchanged. setOriginPoint
     * cancels the previous job before this one is stored.
     */
    private fun startOriginJob(routingOrigin: LatLng2) {
        originJob = viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            val originPlace = getReverseUseCase.execute(routingOrigin).getOrNull() ?: return@launch
            updateOriginText(place = originPlace)
        }
    }

    fun startDestinationJob(routingDestination: LatLng2) {
        destinationJob = viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            val destinationPlace = getReverseUseCase.execute(routingDestination).getOrNull() ?: return@launch
            updateDestinationText(place = destinationPlace)
        }
    }

    /**
     * Reads only the first leg. drop(0) keeps every step, and the result is null when the route is
     * not found or has no legs.
     */
    suspend fun getCurrentLegRemainingSteps(geometry: String): List<LegStep>? {
        return getSelectedRoute(geometry)?.legs?.getOrNull(0)?.steps?.drop(0)
    }

    /**
     * The trip id is read once, when this coroutine starts. If it is blank, incident markers are
     * never collected for the whole life of this view model.
     */
    fun observeActiveTrip() {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            val activeTripId = getActiveTripId()
            if (activeTripId.isBlank()) return@launch

            getIncidentMapMarkersUseCase.execute().collect { incidentMapMarkers ->
                applyState {
                    copy(incidentMarkers = incidentMapMarkers.toImmutableList())
                }
            }
        }
    }

    /**
     * Logs the switch origin and destination event type, under that event's flag.
     */
    fun onSettingsClicked() {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            if (canLogSwitchOriginAndDestinationClick()) {
                logAction(action = switchOriginAndDestinationClickLog())
            }
        }
    }

    /**
     * WhileSubscribed(5000) keeps the calculation running while a collector exists and for 5
     * seconds after the last one leaves. The flow starts as an empty list and produces nothing
     * until routes are non-null and an index has been set.
     */
    fun createEtaTooltipsFlow(coroutineScope: CoroutineScope): StateFlow<List<EtaMapTooltipData>> {
        return calculateEtaToolTipsOnRouteUseCase
            .execute(
                routesStateFlow().filterNotNull(),
                _selectedRouteIndex.filterNotNull(),
            )
            .stateIn(
                scope = coroutineScope,
                started = SharingStarted.WhileSubscribed(5000L),
                initialValue = emptyList(),
            )
    }

    fun logBottomSheetState(isCollapsed: Boolean) {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            if (canLogPreviewBottomSheetStateChange()) {
                logAction(
                    action = ClientSideData2(
                        ActionLogType.TYPE_PREVIEW_BOTTOM_SHEET_STATE_CHANGE,
                        previewBottomSheetStateChangeData = PreviewBottomSheetStateChangeData(
                            getActiveTripId(),
                            if (isCollapsed) NavigationBottomSheetState.NAVIGATION_BOTTOM_SHEET_STATE_COLLAPSE
                            else NavigationBottomSheetState.NAVIGATION_BOTTOM_SHEET_STATE_EXPAND,
                        ),
                    ),
                )
            }
        }
    }

    /**
     * The use case gets the index first, then the local copy that feeds the tooltips and the start
     * log; no bounds check is made on it here.
     */
    fun routeIndexChanged(routeIndex: Int) {
        setActiveRouteIndexUseCase.execute(routeIndex)
        _selectedRouteIndex.value = routeIndex
    }

    /**
     * A click on the route that is already selected is ignored, so it does not re-emit the
     * geometry or rebuild the maneuvers.
     */
    fun routeClickByMap(geometry: String) {
        if (isSelectedRouteGeometry(geometry)) return

        selectRoute(geometry)
    }

    /**
     * Only logs the event and does not change the selection. It returns early when there are no
     * routes or no route with a matching geometry. The logged index is the position in the full
     * route list, not among the four selectors.
     */
    fun routeClicked(route: NavigationRouteSelectorUiModel) {
        val currentRoutes = currentState.routes ?: return
        val availableRoutes = currentRoutes.routes ?: return
        val selectedRoute = availableRoutes.find { availableRoute ->
            availableRoute.geometry == route.geometry
        } ?: return

        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            if (canLogNavigationSelectAlternativeRoute()) {
                logAction(
                    action = ClientSideData2(
                        ActionLogType.TYPE_NAVIGATION_SELECT_ALTERNATIVE_ROUTE,
                        navigationSelectAlternativeRouteData = NavigationSelectAlternativeRouteData(
                            getActiveTripId(),
                            availableRoutes.indexOf(selectedRoute),
                            selectedRoute.geometry,
                        ),
                    ),
                )
            }
        }
    }

    fun settingFabClicked() {}

    /**
     * Nothing happens while routes are null. Navigation is emitted before the config is loaded, so
     * logging never delays the screen change. The logged geometry is empty when no route exists at
     * the index.
     */
    fun startClicked() {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            val selectedRoutes = routesStateFlow().firstOrNull()
            if (selectedRoutes != null) {
                _navigateToRoutingScreen.emit(Unit)
                if (canLogStartNavigation()) {
                    // The route started is the one selected, or the first when none was picked.
                    val routeIndex = _selectedRouteIndex.value ?: 0
                    logAction(
                        action = ClientSideData2(
                            ActionLogType.TYPE_START_NAVIGATION,
                            startNavigationData = StartNavigationData(
                                getActiveTripId(),
                                routeIndex,
                                selectedRoutes.routes.getOrNull(routeIndex)?.geometry.orEmpty(),
                                getVoiceMode()?.toVoiceModeUiModel()?.toAnalyticsVoiceMode(),
                            ),
                        ),
                    )
                }
            }
        }
    }

    // Builds the maneuver of a step from its first banner instruction.
    fun getManeuver(index: Int, step: LegStep): ManeuverUiModel? {
        // Gives null when the step has no banner instruction or no turn icon can be resolved,
        // which drops the step from the list. The id uses the step index, so index 3 gives "0-3",
        // and the step distance is converted to a Float.
        val primary = step.bannerInstructions.firstOrNull()?.primary ?: return null
        val maneuverId = "0-$index"
        val turnIcon = getTurnIcon(
            primary.type,
            null,
            primary.getExitNumber(),
            primary.modifier,
            step.drivingSide,
        ) ?: return null
        return primary.toManeuverUiModel(
            maneuverId,
            turnIcon.icon,
            getManeuverDistance(step.distance.toFloat()),
        )
    }

    fun getManeuverDistance(distanceMeters: Float): DistanceUiState {
        return synthesizeDistanceUseCase.execute(distanceMeters)
    }

    /**
     * The swap runs first; the logged endpoints come from the routes in state at log time, which
     * the fetch that follows the swap may not have replaced yet.
     */
    fun switchOriginAndDestinationClicked() {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            swapOriginAndDestinationUseCase.execute()
            // takeIf(true::equals) passes only a true result on, so false skips the log.
            canLogSwitchOriginAndDestinationClick().takeIf(true::equals)?.let {
                logAction(action = switchOriginAndDestinationClickLog())
            }
        }
    }

    /**
     * Emits the edit point event before logging. This log, and the one in originClicked, has no
     * config check.
     */
    fun destinationClicked() {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            _navigateToEditPoint.emit(RoutePointType.Destination)
            logAction(
                action = ClientSideData2.NavigationClick.NavigationToPoiSelectSearch,
            )
        }
    }

    fun originClicked() {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            _navigateToEditPoint.emit(RoutePointType.Origin)
            logAction(
                action = ClientSideData2.NavigationClick.NavigationFromPoiSelectSearch,
            )
        }
    }

    /**
     * Only Collapsed counts as collapsed; every other sheet value is logged as expanded.
     */
    fun onBottomSheetStateChange(bottomSheetValue: BottomSheetValue) {
        logBottomSheetState(isCollapsed = bottomSheetValue == BottomSheetValue.Collapsed)
    }

    /**
     * The old lookup is cancelled before a new one starts or the text is cleared, so a stale
     * result cannot land afterwards. A null point clears the destination text.
     */
    fun setDestinationPoint(point: LatLng2?) {
        destinationJob?.cancel()
        if (point != null) {
            startDestinationJob(point)
            return
        }

        resetDestinationSearch()
    }

    /**
     * A null list is ignored, so the annotator only ever gets non-null route lists.
     */
    fun setAnnotatorRoutes(routeList: List<NavigationRoute>?) {
        routeList?.let { setAnnotatorsWithNavigationRoutesUseCase.execute(it) }
    }

    fun resetDestinationSearch() {
        applyState { withoutDestinationSearchText() }
    }

    fun setOriginPoint(point: LatLng2?) {
        originJob?.cancel()
        if (point != null) {
            startOriginJob(point)
            return
        }

        resetOriginSearch()
    }

    fun resetOriginSearch() {
        applyState { withoutOriginSearchText() }
    }

    private fun detachMapMarker(detachedMarker: MapMarker) {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            _shouldDetachMapMarker.emit(detachedMarker)
        }
    }

    /**
     * Holds the combined origin and destination as they were emitted; either one may be null until
     * it has been set.
     */
    data class RouteSlots(
        val origin: RoutingLocation?,
        val destination: RoutingLocation?,
    )

    /**
     * routes keeps the full model, while navigationRoutes holds at most four selectors built from
     * it, and isSingleRoute is derived from that list's size.
     */
    data class State(
        val destinationMarker: MapMarker? = null,
        val originMarker: MapMarker? = null,
        val routes: RoutesModel? = null,
        val previewSearchBarsUiModel: PreviewSearchBarsUiModel = PreviewSearchBarsUiModel(
            destination = null,
            origin = null,
        ),
        val isSingleRoute: Boolean = false,
        val navigationRoutes: ImmutableList<NavigationRouteSelectorUiModel> = persistentListOf(),
        val maneuvers: ImmutableList<ManeuverUiModel> = persistentListOf(),
        val incidentMarkers: ImmutableList<MapMarker> = persistentListOf(),
    )

    companion object {
        val ORIGIN_MARKER_SIZE = 20.dp
        const val ORIGIN_MARKER_ID = "preview_origin_marker_id"
        val DESTINATION_MARKER_SIZE = 50.dp
        const val DESTINATION_MARKER_ID = "preview_destination_marker_id"
    }
}
