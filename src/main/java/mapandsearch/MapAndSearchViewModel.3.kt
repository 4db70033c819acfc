/*
 * Lets the user pick a point by panning a map or by searching text in a bottom sheet, then commits
 * it as routing origin, routing destination, an edited favorite or the start of a new favorite.
 * Navigation arguments read from the SavedStateHandle fix the mode once, at construction. State
 * goes to the UI through BaseViewModel, while one-shot Action values ask the UI to navigate, move
 * the camera or show messages. Each map move updates a location flow and starts a reverse geocode
 * whose address fills the search box; box text feeds a cancellable search, gated by isInteractive.
 * Analytics events are sent only when the latest logs config enables them.
 */
package mapandsearch

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.payment.usecase.ActionExecutor
import app.payment.usecase.ValueLoader
import app.size.ButtonState
import app.map2.MapCameraUpdate
import dispatchers.DispatcherProvider
import app.navigation7.UrlSafeCodec
import app.bellaza.favorite.domain.Favorite
import favoriteusecase.GetSavedFavoritesFlowUseCase
import favoriteusecase.Settings2
import favorite.FavoriteTypeUiModel
import app.flags.LatLng
import app.permission.usecase.GetGpsStatusUseCase
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import map.state.Loadable
import map.state.Loaded
import map.state.NotLoaded
import app.analytics8.ActionLogType
import app.analytics8.AppLogsConfig
import app.analytics8.ClientSideData2 as ClientSideData
import favorite.FavoriteActionData
import app.route.point.MapAndSearchNto
import app.route.point.RoutePointType
import app.route.point.SelectFavoriteDetailNto
import app.route.point.toLocationNto
import permission2.PermissionStateHolder
import permission2.isNotGranted
import permission2.shouldShowRationale
import app.poi.model.Poi
import app.navigation.format.SetDestinationUseCase
import app.navigation.format.SetOriginUseCase
import navigation.guidance.RoutingLocation
import app.navigation.Screens
import geocoding.GetReverseUseCase
import search.data.SearchByQuery as SearchRepositoryImpl
import j1.SearchResultData
import app.search3.toSelectSearchItemData
import j1.toSearchResultItemData
import app.search4.SearchItem
import app.search.SearchMode as MapAndSearchType
import app.search3.SearchBoxUiModel
import app.search3.SearchItemUiModel
import app.search3.toSearchItemUiModel
import app.flags.toLatLng
import app.analytics9.toAnalyticsLocation
import favorite.FavoriteAction
import favorite.toFavoriteTypeData
import app.bellaza.mapandsearch.SelectionState
import app.text4.TextProvider
import app.location.update.GetUserLocationFlowUseCase
import m2.BaseViewModel

/**
 * The base class starts from State() defaults; the init block then applies the mode flags that
 * depend on the navigation arguments.
 */
class MapAndSearchViewModel(
    private val searchUseCase: SearchRepositoryImpl,
    private val getReverseUseCase: GetReverseUseCase,
    private val getSavedFavoritesFlowUseCase: GetSavedFavoritesFlowUseCase,
    private val editFavoriteUseCase: Settings2,
    private val setRoutingDestinationUseCase: SetDestinationUseCase,
    private val getLastAppLogsConfigUseCase: ValueLoader,
    private val addLogActionLoggerUseCase: ActionExecutor,
    private val getActiveTripIdUseCase: TextProvider,
    private val setRoutingOriginUseCase: SetOriginUseCase,
    private val getGpsStatusUseCase: GetGpsStatusUseCase,
    private val getUserLocationFlowUseCase: GetUserLocationFlowUseCase,
    savedStateHandle: SavedStateHandle,
    coroutineDispatcherProvider: DispatcherProvider,
) : BaseViewModel<MapAndSearchViewModel.State, MapAndSearchViewModel.Action>(
    initialState = State(),
    coroutineDispatcherProvider = coroutineDispatcherProvider
) {
    /**
     * Read once. Its target, returnToPreview, favoriteId and type decide every branch in init,
     * commitSelection and navigateBackOrPreview.
     */
    private val calmeVexNto: MapAndSearchNto =
        Screens.MapAndSearch.from(savedStateHandle).calmeVexNto


    /**
     * Cancelled by mapMoved before a new lookup starts, so a slow older geocode cannot overwrite
     * the address for a newer pin position.
     */
    private var selectLocationJob: Job? = null

    /**
     * Holds the running search so that searchItems can cancel it when a newer query arrives.
     */
    private var searchJob: Job? = null

    /**
     * Holds a keyboard-focus emission that may still be suspended, so bottomSheetNotExpanded can
     * drop it.
     */
    private var bottomSheetJob: Job? = null

    /**
     * Seeded by a device location fix while still null, then written by mapMoved.
     * onAcceptClicked commits this point and does nothing while it is still null.
     */
    private val userLocationState = MutableStateFlow<LatLng?>(null)

    /**
     * The pin's address, filled by reverseGeocodeLocation. When its data is null, restoreSearchQuery
     * falls back to the default text.
     */
    private val searchQueryState = MutableStateFlow<Loadable<String>>(NotLoaded)

    /**
     * With no replay and no buffer, emit suspends until every current collector has received the
     * event; with no collectors it returns at once.
     */
    private val clearKeyboardFocusEvents = MutableSharedFlow<Unit>()
    val shouldClearKeyboardFocus: SharedFlow<Unit> = clearKeyboardFocusEvents

    private val keyboardFocusEvents = MutableSharedFlow<Unit>()
    val shouldKeyboardFocus: SharedFlow<Unit> = keyboardFocusEvents

    /**
     * Starts true. bottomSheetCollapsed sets it to true and bottomSheetExpanded sets it to false.
     * While it is true, the search query is forced to empty, back pops the screen, and geocoded
     * addresses are written into the box.
     */
    private val isInteractive = MutableStateFlow(true)

    private val isOriginMode = calmeVexNto.target == RoutePointType.Origin

    /**
     * The origin check comes first, so an origin request that also has returnToPreview still
     * yields OriginSearch.
     */
    private val mapAndSearchType = when {
        isOriginMode -> MapAndSearchType.OriginSearch
        calmeVexNto.returnToPreview -> MapAndSearchType.PointEditSearch
        else -> MapAndSearchType.DestinationPick
    }
    /**
     * Kotlin runs property initializers and init blocks in textual order, so this block must stay
     * below calmeVexNto, the flows and isOriginMode; placed higher, it would read them before they
     * are set.
     */
    init {
        observeLocationChanges()
        startSearchByTextChange()
        initializeSearchType()
        applyState { copy(isOriginMode = isOriginMode,shouldHidePreviewRoute = calmeVexNto.returnToPreview) }
    }

    /** Search box text, combined with the bottom sheet flag; empty while searching is not possible. */
    fun observeSearchState(): Flow<String> = combine(
        stateFlow().map { it.searchBoxUiModel.text }.distinctUntilChanged(),
        isInteractive
    ) { searchText, interactive ->
        if (interactive) "" else searchText
    }.distinctUntilChanged()


    /**
     * Polls once per second, each time taking the first value of a fresh location flow. A first
     * miss shows the not-found message once; the first non-null fix moves the map to it and stops.
     * If no fix ever arrives, it keeps polling until viewModelScope is cancelled.
     */
    private fun startGpsPermissionCheck() {
        // Runs on the io dispatcher in viewModelScope. It is cancelled only with that scope, not
        // by later calls.
        viewModelScope.launch(context = coroutineDispatcherProvider.ioDispatcher()) {
            var isLocationAvailable = false
            var isFirstAttempt = true
            while (!isLocationAvailable) {
                // first() takes only the current emission of a newly obtained flow each round,
                // instead of keeping one subscription open.
                val location = getUserLocationFlowUseCase.execute().first()
                isLocationAvailable = location != null

                if (!isLocationAvailable) {
                    if (isFirstAttempt) applyAction(Action.ShowMessageYourLocationHasNotBeenFoundYet)
                    isFirstAttempt = false
                    delay(timeMillis = 1000L)
                } else {
                    // location is non-null here because isLocationAvailable was just set from
                    // location != null. The loop ends after this camera move.
                    moveMapToLocation(location!!.toLatLng())
                }
            }
        }
    }

    /**
     * favoriteId is checked first, so when both favoriteId and type are present the screen starts
     * in editing mode.
     */
    fun initializeSearchType(){
        val initialType = when{
            calmeVexNto.favoriteId != null -> SelectionState.Favorite(isInEditingMode = true)
            calmeVexNto.type != null -> SelectionState.Favorite(isInEditingMode = false)
            else -> SelectionState.SelectPoint
        }

        applyState { copy(mapAndSearchType = initialType) }
    }

    private suspend fun setRoutingOrigin(routingLocation: RoutingLocation){
        setRoutingOriginUseCase.execute(routingLocation)
    }

    private suspend fun logAction(action: ClientSideData) {
        addLogActionLoggerUseCase.execute(action)
    }

    /**
     * Each canLog check is false when the config is null or its section is null.
     */
    private suspend fun canLogFavoriteAction(): Boolean =
        getLastAppLogsConfig()?.favoriteAction?.enable ?: false

    suspend fun canLogSearchResult(): Boolean =
        getLastAppLogsConfig()?.searchResult?.enable ?: false

    suspend fun canLogSelectSearchItem(): Boolean =
        getLastAppLogsConfig()?.selectSearchItem?.enable ?: false


    private suspend fun getLastAppLogsConfig(): AppLogsConfig? =
        getLastAppLogsConfigUseCase.execute()

    /**
     * Falls back to an empty trip id when the provider returns null.
     */
    private fun getActiveTripId(): String =
        getActiveTripIdUseCase.execute() ?: ""

    private fun isGpsEnabled() = getGpsStatusUseCase.execute().value

    /**
     * Logs at most the first 10 results. It suspends inside the search coroutine, so the event is
     * sent before the results reach State.
     */
    suspend fun logSearchResult(query: String, items: List<SearchItem>) {
        if (canLogSearchResult()) {
            logAction(
                ClientSideData(
                    actionLogType = ActionLogType.TYPE_SEARCH_RESULT,
                    searchResultData = SearchResultData(
                        tripId = getActiveTripId(),
                        searchQuery = query,
                        items = items.take(10).map { it.toSearchResultItemData() }
                    )
                )
            )
        }
    }

    /**
     * Launched on its own so the click path does not wait for the config lookup.
     */
    fun logSearchItemSelected(item: SearchItemUiModel) {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            if (canLogSelectSearchItem()) {
                logAction(
                    ClientSideData(
                        actionLogType = ActionLogType.TYPE_SELECT_SEARCH_ITEM,
                        selectSearchItemData = item.toSelectSearchItemData(getActiveTripId())
                    )
                )
            }
        }
    }

    /**
     * The address is passed through UrlSafeCodec.encodeSafeString before it goes into the
     * navigation object; location and type are passed on as they are.
     */
    fun navigateToSelectFavoriteDetail(location: LatLng, address: String) {
        applyAction(
            Action.NavigateToSelectFavoriteDetail(
                SelectFavoriteDetailNto(
                    location = location.toLocationNto(),
                    address = UrlSafeCodec.encodeSafeString(address),
                    type = calmeVexNto.type
                )
            )
        )
    }

    /**
     * Always uses zoom 15, whatever the current camera zoom is.
     */
    fun moveMapToLocation(location: LatLng) {
        applyAction(Action.MoveMapToLocation(MapCameraUpdate.newLatLngZoom(location, 15f)))
    }

    fun observeLocationChanges() {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            // collectLatest keeps this subscription for the life of viewModelScope. A null fix
            // arriving while the state is still null leaves it null.
            getUserLocationFlowUseCase.execute().collectLatest { latLng ->
                userLocationState.update { it ?: latLng?.toLatLng() }
            }
        }
    }

    fun handleLocationPermission(permissionState: PermissionStateHolder) {
        // Once rationale should be shown, the UI is sent to the permission settings; otherwise a
        // fresh system request is asked for.
        if (permissionState.status.shouldShowRationale) {
            applyAction(Action.OpenLocationPermissionSetting)
        } else {
            applyAction(Action.GetLocationPermissionRequest)
        }
    }

    fun searchItems(query: String) {
        searchJob?.cancel()
        // For example, typing "ca" and then "caf" quickly cancels the "ca" job. Its failure path
        // then stops at ensureActive, so no error flashes for it.
        searchJob = viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            // An empty query clears the results without calling the search use case.
            // observeSearchState emits an empty string whenever isInteractive is true.
            if (query.isNotEmpty()) {

                searchUseCase.execute(query).onSuccess { searchItems ->
                    logSearchResult(query = query, items = searchItems)
                    val searchItemsUiModel = searchItems.map { it.toSearchItemUiModel() }
                    applyState { copy(searchItemsLoadableData = Loaded(searchItemsUiModel.toImmutableList())) }
                }.onFailure {
                    // A search cancelled by a newer query is no failure to show.
                    ensureActive()
                    applyState { copy(searchItemsLoadableData = NotLoaded) }
                    applyAction(Action.ShowErrorMessage)
                }
            } else {
                applyState { copy(searchItemsLoadableData = NotLoaded) }
            }
        }
    }

    fun startSearchByTextChange() {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            // searchItems returns right after launching, so collectLatest seldom has anything to
            // cancel. Superseded searches are stopped through searchJob instead.
            observeSearchState().collectLatest { query ->
                searchItems(query = query)
            }
        }
    }

    fun setBottomSheetExpanded(expanded: Boolean) {
        // The box text changes synchronously here, but the flag changes later in a coroutine, so
        // observeSearchState sees the text change first.
        restoreOrClearSearchBox(expanded = expanded)
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            isInteractive.update { expanded }
        }
    }

    fun restoreOrClearSearchBox(expanded: Boolean) {
        if (expanded) {
            // Expanded true (sheet collapsed) restores the read-only address; false clears the box
            // and makes it editable for typing.
            restoreSearchQuery()
        } else {
            clearSearch()
        }
    }

    fun restoreSearchQuery() {
        // data is null while the pin has no geocoded address. shouldUseDefaultText then tells the
        // UI to show its default text over the empty string.
        val savedQuery = searchQueryState.value.data
        applyState {
            copy(
                searchBoxUiModel = searchBoxUiModel.copy(
                    text = savedQuery.orEmpty(),
                    shouldUseDefaultText = savedQuery == null,
                    isReadOnly = true,
                )
            )
        }
    }

    fun clearSearch() {
        applyState {
            copy(
                searchBoxUiModel = searchBoxUiModel.copy(
                    text = "",
                    shouldUseDefaultText = false,
                    isReadOnly = false,
                )
            )
        }
    }

    fun backClicked() {
        // With the flag true, back leaves the screen. Otherwise it first returns from search mode
        // by collapsing the sheet.
        applyAction(if (isInteractive.value) Action.PopBack else Action.CollapseBottomSheet)
    }

    fun bottomSheetCollapsed() {
        // A collapsed sheet means map mode: the flag becomes true, the box shows the pin address,
        // and the search query is forced to empty.
        setBottomSheetExpanded(true)
    }

    fun bottomSheetExpanded() {
        // An expanded sheet means search mode: the flag becomes false and the box is cleared, then
        // a keyboard focus request follows.
        setBottomSheetExpanded(false)
        // Cancelling drops an earlier focus emission that is still waiting for a collector, so at
        // most one is pending.
        bottomSheetJob?.cancel()
        bottomSheetJob = viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            keyboardFocusEvents.emit(Unit)
        }
    }

    fun bottomSheetNotExpanded() {
        // Drops any pending focus request first, so focus cannot arrive after the clear-focus
        // event.
        bottomSheetJob?.cancel()
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            clearKeyboardFocusEvents.emit(Unit)
        }
    }

    fun navigateBackOrPreview() {
        if (calmeVexNto.returnToPreview) {
            applyAction(Action.NavigateToPreview)
        } else {
            applyAction(Action.PopBack)
        }
    }

    fun locationSelectOnMapClicked() {
        collapseBottomSheetIfNeeded()
    }

    fun mapMoved(location: LatLng) {
        // The panned position replaces any GPS seed. Because the state is then non-null,
        // observeLocationChanges never overwrites it again.
        userLocationState.update { location }
        selectLocationJob?.cancel()
        reverseGeocodeLocation(location)
    }

    fun collapseBottomSheetIfNeeded() {
        if (!isInteractive.value) {
            applyAction(Action.CollapseBottomSheet)
        }
    }

    suspend fun commitSelection(
        title: String? = null,
        location: LatLng,
        address: String,
        locationPoiUid: String? = null
    ) {
        // Null when there is no favoriteId, or when that id is not among the saved favorites; in
        // the second case the type or routing branches below apply.
        val editingFavorite = getEditingFavorite()
        // A Poi is attached only when both uid and title are given. onAcceptClicked passes
        // neither, so its selections never carry a Poi.
        val discoveryPoi = if (locationPoiUid != null && title != null) {
            Poi.empty.copy(poiUid = locationPoiUid, name = title)
        } else null
        // Order matters: editing an existing favorite wins over creating one, and either wins over
        // setting a route point.
        when {
            editingFavorite != null -> {
                editFavorite(editingFavorite.copy(location = location, address = address))
            }
            calmeVexNto.type != null -> {
                navigateToSelectFavoriteDetail(location, address)
            }
            isOriginMode -> {
                setRoutingOrigin(
                    RoutingLocation(
                        latLng = location,
                        poi = discoveryPoi
                    )
                )
                // After the origin is stored, returnToPreview decides between the preview screen
                // and a plain pop.
                navigateBackOrPreview()
            }
            else -> {
                setRoutingDestinationUseCase.execute(
                    RoutingLocation(
                        latLng = location,
                        poi = discoveryPoi
                    )
                )
                navigateBackOrPreview()
            }
        }
    }

    fun onAcceptClicked() {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            // Does nothing until a GPS fix or a map move has set a location.
            val location = userLocationState.value ?: return@launch
            // The committed address is the box text as it stands. After a failed geocode it is the
            // empty string, even though the UI shows default text.
            commitSelection(location = location, address = stateFlow().value.searchBoxUiModel.text)
        }
    }

    fun onYourLocationClicked(permissionState: PermissionStateHolder) {
        when {
            // Permission is checked before GPS status, so a device with GPS off but no permission
            // gets the permission flow first.
            permissionState.status.isNotGranted -> handleLocationPermission(permissionState)
            !isGpsEnabled() -> applyAction(Action.ShowTurnOnLocationDialog)
            else -> startGpsPermissionCheck()
        }
    }

    suspend fun editFavorite(favorite: Favorite) {
        // On success the button stays in the loading state because the screen pops back. Only
        // failure re-enables it.
        applyState { copy(acceptButtonState = ButtonState.LoadingState) }
        editFavoriteUseCase.execute(favorite).apply {
            this.onSuccess {
                logFavoriteEdit(favorite)
                applyAction(Action.ShowSuccessMessage)
                applyAction(Action.PopBackToFavoriteScreen)
            }.onFailure {
                applyAction(Action.ShowErrorMessage)
                applyState { copy(acceptButtonState = ButtonState.EnabledState) }
            }
        }
    }

    fun searchBoxFocused() {
        // Only in map mode does focusing the box expand the sheet.
        if (isInteractive.value) {
            applyAction(Action.ExpandBottomSheet)
        }
    }

    fun searchItemClicked(item: SearchItemUiModel) {
        // The collapse, when needed, is sent before the camera move. Logging runs in its own
        // coroutine and does not wait for either.
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            collapseBottomSheetIfNeeded()
            moveMapToLocation(item.location)
        }
        logSearchItemSelected(item)
    }

    fun searchTextChanged(newValue: String) {
        // Only the text changes; the read-only and default-text flags stay as they were. While
        // isInteractive is false, the new text reaches searchItems through observeSearchState.
        applyState {
            copy(
                searchBoxUiModel = searchBoxUiModel.copy(
                    text = newValue
                )
            )
        }
    }

    fun started() {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            startGpsPermissionCheck()
        }
    }

    suspend fun getEditingFavorite(): Favorite? {
        val favoriteId = calmeVexNto.favoriteId ?: return null
        // Takes only the first emission of the saved favorites flow, so later edits to the list
        // are not seen here.
        return getSavedFavoritesFlowUseCase.execute().first().find { it.id == favoriteId }
    }

    fun reverseGeocodeLocation(location: LatLng) {
        // The job is stored so mapMoved can cancel it. This method itself does not cancel a
        // previous lookup.
        selectLocationJob = viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            val reverse = getReverseUseCase.execute(location).getOrNull()
            if (reverse == null) {
                searchQueryState.value = NotLoaded
                // On failure the saved address is reset, so the box falls back to default text
                // instead of keeping a stale address.
                if (isInteractive.value) restoreSearchQuery()
                return@launch
            }
            val address = reverse.address
            // An empty short text counts as missing, so the full address is used; any non-empty
            // short text is preferred over it.
            val shortAddress = reverse.text.ifEmpty { null }
            searchQueryState.value = Loaded(shortAddress ?: address)
            // In search mode the address is stored but the box is left alone, so the user's typing
            // is not overwritten; it appears when the sheet collapses.
            if (isInteractive.value) restoreSearchQuery()
        }
    }

    fun logFavoriteEdit(favorite: Favorite) {
        // Fire-and-forget, so editFavorite can post its success actions without waiting for
        // analytics.
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            if (canLogFavoriteAction()) {
                logAction(
                    ClientSideData(
                        actionLogType = ActionLogType.TYPE_FAVORITE_ACTION,
                        favoriteActionData = FavoriteActionData(
                            favoriteAction = FavoriteAction.FAVORITE_ACTION_EDIT,
                            tripId = getActiveTripId(),
                            id = favorite.id,
                            location = favorite.location.toAnalyticsLocation(),
                            title = favorite.title,
                            address = favorite.address,
                            type = favorite.type.toFavoriteTypeData()
                        )
                    )
                )
            }
        }
    }

    /**
     * isOriginMode and shouldHidePreviewRoute are set once in init; mapAndSearchType comes from
     * initializeSearchType; acceptButtonState is driven only by editFavorite.
     */
    data class State(
        val searchItemsLoadableData: Loadable<ImmutableList<SearchItemUiModel>> = NotLoaded,
        val searchBoxUiModel: SearchBoxUiModel = SearchBoxUiModel(),
        val acceptButtonState: ButtonState = ButtonState.EnabledState,
        val mapAndSearchType: SelectionState = SelectionState.SelectPoint,
        val favoriteType: FavoriteTypeUiModel? = null,
        val isOriginMode: Boolean = false,
        val shouldHidePreviewRoute: Boolean = false
    )

    /**
     * One-shot events sent through applyAction for the UI to act on, such as navigation, sheet and
     * camera moves, and messages, as opposed to the persistent State.
     */
    sealed class Action {
        data object GetLocationPermissionRequest : Action()

        data class NavigateToSelectFavoriteDetail(val selectFavoriteDetailNto: SelectFavoriteDetailNto) : Action()

        data object PopBackToFavoriteScreen : Action()

        data object NavigateToPreview : Action()

        data object PopBack : Action()

        data object CollapseBottomSheet : Action()

        data object ExpandBottomSheet : Action()

        data object OpenLocationPermissionSetting : Action()

        data object ShowTurnOnLocationDialog : Action()

        data class MoveMapToLocation(val mapCameraUpdate: MapCameraUpdate) : Action()
        data object ShowMessageYourLocationHasNotBeenFoundYet : Action()
        data object ShowSuccessMessage : Action()
        data object ShowErrorMessage : Action()
    }
}
