/*
 * Drives a home map screen: it follows the user's location, the location status and the routing
 * destination, shows a destination pin, looks up the pin's address and requests routes for a
 * preview. The three collectors started by started() feed lastKnownLocation, locationStatus and
 * the destination marker into the immutable State through applyState. One-off UI effects leave as
 * Action values through applyAction. Map readiness, the last location and destinationFocused
 * together decide when the camera first centres on the user. Each analytics event is sent only
 * when its flag in the latest app logs config is enabled.
 */
package home2

import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.config2.GetAppConfigFlowUseCase as GetAppConfigUseCase
import m2.BaseViewModel
import dispatchers.DispatcherProvider as AppCoroutineDispatcherProvider
import errors.AppException
import app.ui.viewmodel.executeLoadableResult
import g9.IsExternalApplicationUseCase
import app.flags.LatLng
import app.flags.UserLocation
import app.flags.toLatLng
import geocoding.GetReverseUseCase
import app.bellaza.icons.BellazaIcons as AppIcons
import map.state.Loadable
import map.state.Loaded
import map.state.Loading
import map.state.NotLoaded
import app.analytics8.AppLogsConfig
import app.analytics8.ClientSideData2 as ClientSideData
import app.analytics8.ActionLogType
import navigation.reroute2.RouteRequestReason
import navigation.reroute2.RoutesRequest
import app.analytics9.toAnalyticsLocation
import app.update.AppCloseData
import app.update.AppClosePlace
import home.PlaceDetailsActionData
import home.PlaceDetailsActionType
import home.PoiClickData
import home.ShowPreviewClickData
import app.payment.usecase.ActionExecutor as AddLogActionLoggerUseCase
import app.payment.usecase.ValueLoader as GetLastAppLogsConfigUseCase
import app.map2.MapCameraUpdate
import app.map2.MapMarker
import app.map2.MapPoi
import app.map2.ScreenAlignment
import navigation.guidance.RoutingLocation
import app.destination.address.DestinationAddressDetailUiModel
import app.destination.address.toPreviewAddressDetailUiModel
import location.model.ReverseResult
import app.navigation.format.FetchRoutesUseCase
import app.navigation.format.GetDestinationRoutingLocationUseCase
import app.navigation.format.SetDestinationUseCase
import app.navigation.format.SetOriginUseCase
import app.sound.SoundMode
import app.navigation.format.GetActiveTripIdUseCase
import app.location.update.GetUserLocationFlowUseCase
import app.location.update.GetUserLocationStatusFlowUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.concurrent.CancellationException

/**
 * The POI description page flag is read once, from the config flow's current value, when the view
 * model is built. A null config or section gives false, and later config changes do not reach
 * State.
 */
class HomeViewModel(
    private val getUserLocationFlowUseCase: GetUserLocationFlowUseCase,
    private val getUserLocationStatusFlowUseCase: GetUserLocationStatusFlowUseCase,
    private val fetchRoutesUseCase: FetchRoutesUseCase,
    private val setRoutingDestinationUseCase: SetDestinationUseCase,
    private val getRoutingDestinationFlowUseCase: GetDestinationRoutingLocationUseCase,
    private val setRoutingOriginUseCase: SetOriginUseCase,
    private val getActiveTripIdUseCase: GetActiveTripIdUseCase,
    private val getReverseUseCase: GetReverseUseCase,
    private val getLastAppLogsConfigUseCase: GetLastAppLogsConfigUseCase,
    private val addLogActionLoggerUseCase: AddLogActionLoggerUseCase,
    val isExternalApplicationUseCase: IsExternalApplicationUseCase,
    getAppConfigFlowUseCase: GetAppConfigUseCase,
    coroutineDispatcherProvider: AppCoroutineDispatcherProvider
) : BaseViewModel<HomeViewModel.State, HomeViewModel.Action>(
    initialState = State(
        isPoiDescriptionPageEnabled = getAppConfigFlowUseCase.execute().value?.poiDescriptionPage?.enable ?: false,
    ),
    coroutineDispatcherProvider = coroutineDispatcherProvider
) {

    /**
     * Holds the running reverse geocode lookup so that a newer destination can cancel it;
     * updateDestinationAddressDetail cancels and replaces it under reverseMutex.
     */
    private var reverseJob: Job? = null
    /**
     * Serialises updateDestinationAddressDetail, so the cancel of one lookup and the start of the
     * next cannot interleave when destinations arrive from several coroutines.
     */
    private val reverseMutex = Mutex()
    /**
     * Holds the collector of user locations started by observeLocationStatus.
     */
    private var locationJob: Job? = null
    private var statusJob: Job? = null
    private var routeJob: Job? = null
    /**
     * Set once the camera has been centred on the user, so later location updates do not move it
     * again; disposed() resets it.
     */
    private var destinationFocused = false
    /**
     * Stays false until onMapReady; focusDestinationIfReady does nothing before then.
     */
    private val isMapReady = MutableStateFlow(false)
    /**
     * Null until the first location arrives; showPreviewClicked treats null as routing not being
     * available.
     */
    private val lastKnownLocation = MutableStateFlow<UserLocation?>(null)

    init {
        loadInitialState()
    }

    /**
     * Gives an empty string when no trip is active, and that value is sent as the tripId in route
     * requests and app close logs.
     */
    fun getActiveTripIdOrEmpty() = getActiveTripIdUseCase.execute() ?: ""

    private fun observeLocationStatus() {
        // Each location is stored before focusing is tried, so the first location that arrives
        // after the map is ready centres the camera.
        locationJob = viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            getUserLocationFlowUseCase.execute().collect { location ->
                lastKnownLocation.value = location
                focusDestinationIfReady()
            }
        }
    }

    fun startObservingStatus() {
        statusJob = viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            getUserLocationStatusFlowUseCase.execute().collect { status ->
                applyState {
                    // A null status falls back to Normal, which keeps isLocationStatusNoisy false.
                    copy(locationStatus = status ?: SoundMode.Normal)
                }
            }
        }
    }

    fun startObservingRoute() {
        routeJob = viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            // Every destination change, null included, goes through updateDestination, so a null
            // destination removes the pin and resets the address detail.
            observeRoutingDestination().collect { routingLocation ->
                updateDestination(routingLocation?.latLng)
            }
        }
    }

    fun refreshDestinationAddress() {
        // Only sends a cancel place-details log when that log type is enabled; it changes no
        // state.
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            if (canLogHomePreviewAction()) {
                logAppAction(
                    ClientSideData(
                        ActionLogType.TYPE_PLACE_DETAILS_ACTION,
                        placeDetailsActionData = PlaceDetailsActionData(
                            type = PlaceDetailsActionType.PLACE_DETAILS_ACTION_TYPE_CANCEL,
                        ),
                    )
                )
            }
        }
    }

    fun logCloseApp() {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            if (canLogCloseApp()) {
                logAppAction(
                    ClientSideData(
                        ActionLogType.TYPE_APP_CLOSE,
                        appCloseData = AppCloseData(getActiveTripIdOrEmpty(), AppClosePlace.APP_CLOSE_PLACE_FROM_HOME),
                    )
                )
            }
        }
    }

    fun logMenuClick() {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            if (canLogMenuClick()) {
                logAppAction(ClientSideData(ActionLogType.TYPE_MENU_CLICK, menuClickData = Unit))
            }
        }
    }

    fun loadPoiDetails(mapPoi: MapPoi) {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            if (canLogPoiClick()) {
                logAppAction(
                    ClientSideData(
                        ActionLogType.TYPE_POI_CLICK,
                        poiClickData = PoiClickData(mapPoi.id, mapPoi.name, mapPoi.category, mapPoi.position.toAnalyticsLocation()),
                    )
                )
            }

            // The POI becomes the destination only when no pin is shown yet, whereas onPoiClicked
            // always replaces the pin.
            if (currentState.destinationMarker == null) {
                updateDestination(mapPoi.position)
            }
        }
    }

    fun updateRoutePreview(origin: UserLocation?, destination: LatLng?) {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            // The preview click is logged first with whichever ends are known, so a request that
            // is later dropped because an end is missing is still logged.
            if (canLogShowPreviewClick()) {
                logAppAction(
                    ClientSideData(
                        ActionLogType.TYPE_SHOW_PREVIEW_CLICK,
                        showPreviewClickData = ShowPreviewClickData(
                            origin?.toLatLng()?.toAnalyticsLocation(),
                            destination?.toAnalyticsLocation(),
                        ),
                    )
                )
            }
            // Without both ends no routes are fetched, and the destination is cleared instead.
            if (origin == null || destination == null) {
                clearDestination()
                return@launch
            }
            // The origin is stored before the fetch starts, so it stays set even when the fetch
            // fails.
            setRoutingOrigin(RoutingLocation(latLng = origin.toLatLng()))
            executeLoadableResult(
                currentState.previewButton,
                {
                    fetchRoutesUseCase.execute(
                        RoutesRequest(
                            tripId = getActiveTripIdOrEmpty(),
                            origin = origin.toLatLng(),
                            destination = destination,
                            bearing = origin.bearing.toInt(),
                            reason = RouteRequestReason.RideStart,
                        ),
                    )
                },
                { routes ->
                    routes.onLoading {
                        applyState {
                            copy(previewButton = Loading)
                        }
                    }
                    // Navigation to the preview happens only after the button has returned to its
                    // idle Loaded(Unit) value.
                    routes.onLoad {
                        applyState {
                            copy(previewButton = Loaded(Unit))
                        }
                        applyAction(Action.NavigateToPreview)
                    }
                    // A failure also returns the button to Loaded(Unit), its initial value, and
                    // then picks an error message from the error type.
                    routes.onFailed { error, _ ->
                        applyState {
                            copy(previewButton = Loaded(Unit))
                        }
                        handleRoutingError(error)
                    }
                },
            )
        }
    }

    fun moveCameraTo(latLng: LatLng, zoom: Float?) {
        // A null zoom is passed through unchanged; screenInShowing relies on this.
        applyAction(Action.MoveCameraToPosition(mapCameraUpdate = MapCameraUpdate.newLatLngZoom(latLng = latLng, zoom = zoom)))
    }

    fun focusDestination() {
        // Does nothing until a location is known; destinationFocused is set only when the camera
        // has actually moved, at zoom 15.
        lastKnownLocation.value?.let { location ->
            moveCameraTo(latLng = location.toLatLng(), zoom = 15f)
            destinationFocused = true
        }
    }

    fun handleRoutingError(error: Throwable) {
        // An AppException is shown as routing not being available; any other error is shown as a
        // server communication error.
        if (error is AppException) {
            applyAction(Action.ShowErrorWithExistingSettingsRoutingIsNotAvailable)
        } else {
            applyAction(Action.ShowErrorCommunicatingWithServer)
        }
    }

    suspend fun updateDestination(latLng: LatLng?) {
        // The old marker must be read before applyState replaces it, otherwise the DetachMapMarker
        // action could no longer name it.
        if (latLng == null) {
            detachMapMarker(currentState.destinationMarker)
        }

        // A non-null position gives a marker with the fixed id, a pin icon, a 50 dp square size
        // and a bottom anchor; null removes the marker from State.
        applyState {
            copy(
                destinationMarker = latLng?.let {
                    MapMarker(
                        id = DESTINATION_MARKER_ID,
                        position = latLng,
                        icon = AppIcons.ic_bellaza_pin,
                        width = DESTINATION_MARKER_SIZE,
                        height = DESTINATION_MARKER_SIZE,
                        anchor = ScreenAlignment.BOTTOM
                    )
                }
            )
        }
        // For a new pin, the camera moves to it at zoom 15 and the bottom sheet collapses.
        latLng?.let {
            moveCameraTo(latLng, 15f)
            applyAction(Action.CollapseBottomSheet)
        }

        // Runs for null too, which sets the address detail to Loaded(null).
        updateDestinationAddressDetail(latLng)
    }

    fun handleReverseError(error: Throwable) {
        // A cancelled lookup, for example one replaced by a newer destination, leaves the detail
        // NotLoaded; any other failure gives Loaded(null).
        if (error is CancellationException) {
            applyState {
                copy(destinationAddressDetail = NotLoaded)
            }
        } else {
            clearDestinationAddressError()
        }
    }

    fun applyReverseResult(reverseResult: ReverseResult) {
        applyState {
            copy(destinationAddressDetail = Loaded(reverseResult.toPreviewAddressDetailUiModel()))
        }
    }

    /**
     * The pin is not touched here; it is removed only when observeRoutingDestination emits null to
     * the collector from startObservingRoute.
     */
    fun clearDestination() {
        refreshDestinationAddress()
        setRoutingDestination(null)
    }

    fun setRoutingDestination(destination: RoutingLocation?) {
        setRoutingDestinationUseCase.execute(destination)
    }

    suspend fun setRoutingOrigin(origin: RoutingLocation?) {
        setRoutingOriginUseCase.execute(origin)
    }

    fun closeApp() {
        // The log runs in its own coroutine, so CloseApp is sent without waiting for it.
        logCloseApp()
        applyAction(Action.CloseApp)
    }

    suspend fun updateDestinationAddressDetail(newDestination: LatLng?) {
        reverseMutex.withLock {
            // cancelAndJoin waits until the previous lookup has finished cancelling, so its
            // NotLoaded update lands before the new lookup sets Loading.
            reverseJob?.cancelAndJoin()
            // The address is only reverse geocoded while the POI description page is disabled
            if (newDestination != null && !currentState.isPoiDescriptionPageEnabled) {
                getReverseDestination(newDestination)
            } else {
                clearDestinationAddressError()
            }
        }
    }

    fun loadInitialState() {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            // When this is true, the back button is shown.
            val isExternalApplication = isExternalApplicationUseCase.execute()
            applyState {
                copy(shouldShowBackButton = isExternalApplication)
            }
        }
    }

    fun observeRoutingDestination(): StateFlow<RoutingLocation?> = getRoutingDestinationFlowUseCase.execute()

    fun backClicked() {
        // While a pin is shown the back press clears the destination; otherwise it closes the app.
        if (currentState.isPreviewBottomSheetVisible) {
            previewCloseClicked()
        } else {
            closeApp()
        }
    }

    /**
     * Stops the three collectors and allows a later started() to centre the camera again;
     * isMapReady keeps its value.
     */
    fun disposed() {
        locationJob?.cancel()
        statusJob?.cancel()
        routeJob?.cancel()
        destinationFocused = false
    }

    /**
     * Each check fetches the latest config; a missing config or section counts as disabled.
     */
    suspend fun canLogCloseApp() = getLastAppLogsConfig()?.appClose?.enable ?: false
    suspend fun canLogHomePreviewAction() = getLastAppLogsConfig()?.placeDetailsAction?.enable ?: false
    suspend fun canLogMenuClick() = getLastAppLogsConfig()?.menuClick?.enable ?: false
    suspend fun canLogPoiClick() = getLastAppLogsConfig()?.poiClick?.enable ?: false
    suspend fun canLogShowPreviewClick() = getLastAppLogsConfig()?.showPreviewClick?.enable ?: false
    suspend fun logAppAction(action: ClientSideData) {
        addLogActionLoggerUseCase.execute(action)
    }
    private suspend fun getLastAppLogsConfig(): AppLogsConfig? = getLastAppLogsConfigUseCase.execute()

    /**
     * Only sets the routing destination; the pin appears when the route collector receives the new
     * value.
     */
    fun mapLongClicked(position: LatLng) {
        setRoutingDestination(RoutingLocation(latLng = position))
    }

    fun menuClicked() {
        applyAction(Action.NavigateToMenu)
        logMenuClick()
    }

    fun onMapReady() {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            // Emitting to a MutableStateFlow sets its value without suspending, so the check below
            // already sees true.
            isMapReady.emit(true)
            focusDestinationIfReady()
        }
    }

    fun focusDestinationIfReady() {
        when {
            // Skips when the camera is already focused, when the map is not ready, or when a pin
            // is shown so the view stays on it. For example, a location that arrives before the
            // map is ready is skipped, and onMapReady focuses it later.
            destinationFocused || !isMapReady.value || currentState.destinationMarker != null -> Unit

            else -> focusDestination()
        }
    }

    fun onPoiClicked(mapPoi: MapPoi) {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            if (canLogPoiClick()) {
                logAppAction(
                    ClientSideData(
                        ActionLogType.TYPE_POI_CLICK,
                        poiClickData = PoiClickData(mapPoi.id, mapPoi.name, mapPoi.category, mapPoi.position.toAnalyticsLocation()),
                    )
                )
            }

            updateDestination(mapPoi.position)
        }
    }

    fun clearDestinationAddressError() {
        applyState {
            // Loaded(null) marks the lookup as finished with no address; it is used both after
            // errors and when no lookup applies.
            copy(destinationAddressDetail = Loaded(null))
        }
    }

    fun previewCloseClicked() {
        clearDestination()
    }

    fun detachMapMarker(mapMarker: MapMarker?) {
        mapMarker?.let {
            applyAction(Action.DetachMapMarker(mapMarker))
        }
    }

    fun screenInShowing() {
        // Recentres on the pin, if any, with a null zoom.
        currentState.destinationMarker?.position?.let {
            moveCameraTo(it, null)
        }
    }

    fun showPreviewClicked() {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            // A missing location gives the routing error; a missing pin passes a null destination,
            // which makes updateRoutePreview clear the destination.
            when (val origin = lastKnownLocation.value) {
                null -> applyAction(Action.ShowErrorWithExistingSettingsRoutingIsNotAvailable)
                else -> updateRoutePreview(origin, currentState.destinationMarker?.position)
            }
        }
    }

    fun started() {
        // Starts the location, status and destination collectors; disposed() cancels all three.
        observeLocationStatus()
        startObservingStatus()
        startObservingRoute()
    }

    /**
     * One-off effects for the screen, sent through applyAction rather than kept in State.
     */
    sealed class Action {
        data object NavigateToSelectOrigin : Action()
        data object NavigateToPreview : Action()
        data class MoveCameraToPosition(val mapCameraUpdate: MapCameraUpdate) : Action()
        data object ShowErrorWithExistingSettingsRoutingIsNotAvailable : Action()
        data object ShowErrorCommunicatingWithServer : Action()
        data object NavigateToMenu : Action()
        data object CollapseBottomSheet : Action()
        data object CloseApp : Action()
        data class DetachMapMarker(val mapMarker: MapMarker) : Action()
    }

    /**
     * Immutable screen state, replaced through copy in applyState; the properties in its body are
     * computed from the constructor values.
     */
    data class State(
        val isPoiDescriptionPageEnabled: Boolean = false,
        val destinationMarker: MapMarker? = null,
        val destinationAddressDetail: Loadable<DestinationAddressDetailUiModel?> = NotLoaded,
        val previewButton: Loadable<Unit> = Loaded(Unit),
        val shouldShowBackButton: Boolean = false,
        val locationStatus: SoundMode = SoundMode.Normal
    ) {
        /**
         * The preview sheet and the settings are tied to the pin, so exactly one of them is
         * visible.
         */
        val isPreviewBottomSheetVisible = destinationMarker != null
        val isSettingVisible = destinationMarker == null
        /**
         * Loaded(null) also counts as loaded, while Loading and NotLoaded do not.
         */
        val isDestinationAddressDetailLoaded = destinationAddressDetail is Loaded<*>
        val isLocationStatusNoisy = locationStatus == SoundMode.Noisy
        /**
         * && binds tighter than ||, so the back button shows for an external application, or when
         * the POI page is enabled and a pin is shown.
         */
        val shouldShowTopBarBackButton =
            shouldShowBackButton ||
                isPoiDescriptionPageEnabled && isPreviewBottomSheetVisible
    }

    companion object {
        val DESTINATION_MARKER_SIZE = 50.dp
        /**
         * A fixed id means there is only ever one destination marker.
         */
        const val DESTINATION_MARKER_ID = "home_destination_marker_id"
    }

    fun getReverseDestination(latLng: LatLng) {
        // The returned job is kept so that the next updateDestinationAddressDetail can cancel it;
        // the detail goes to Loading, then to the mapped result or through handleReverseError.
        reverseJob = executeLoadableResult(
            currentState.destinationAddressDetail,
            { getReverseUseCase.execute(latLng) },
            { reverseResultLoadable ->
                reverseResultLoadable.onLoading {
                    applyState {
                        copy(destinationAddressDetail = Loading)
                    }
                }
                reverseResultLoadable.onLoad { reverseResult -> applyReverseResult(reverseResult) }
                reverseResultLoadable.onFailed { error, _ -> handleReverseError(error) }
            }
        )
    }
}
