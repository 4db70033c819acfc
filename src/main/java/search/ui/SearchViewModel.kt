/*
 * Drives a search screen by keeping the search box text in State and watching it through a text
 * flow. Each change marks results Loading, waits for a 300 ms pause, then runs a query whose
 * outcome becomes Loaded or Failed. One-off commands (sheet expand or collapse, keyboard focus,
 * point picking) go out over shared flows that keep no replay, so only collectors active at emit
 * time receive them. Choosing a search item or favorite clears the text, sets a routing
 * destination and, if the latest logs config enables that kind, logs an action tagged with the
 * active trip id.
 */
package search.ui

import androidx.lifecycle.viewModelScope
import app.analytics8.ActionLogType
import app.analytics8.AppLogsConfig
import app.analytics8.ClientSideData2 as ClientSideData
import m2.BaseViewModel
import app.navigation.format.SetDestinationUseCase
import navigation.guidance.RoutingLocation
import app.payment.usecase.ActionExecutor
import app.payment.usecase.ValueLoader
import app.poi.model.Poi
import app.search3.SearchBoxUiModel
import app.search3.SearchItemUiModel
import app.search3.SheetState2 as SheetState
import app.search3.toSearchItem
import app.search3.toSearchItemUiModel
import app.search3.toSelectSearchItemData
import app.search4.SearchItem
import app.text4.TextProvider
import dispatchers.DispatcherProvider
import favoriteui.FavoriteUiModel
import favorite.ui.toSelectFavoriteData
import java.util.concurrent.CancellationException
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.launch
import map.state.Failed
import map.state.Loadable
import map.state.Loaded
import map.state.Loading
import map.state.NotLoaded
import search.data.RemoteSourceImpl
import search.data.SearchByQuery
import j1.SearchResultData
import j1.toSearchResultItemData

class SearchViewModel(
    private val searchUseCase: SearchByQuery,
    private val setRoutingDestinationUseCase: SetDestinationUseCase,
    private val addRecentUseCase: RemoteSourceImpl,
    private val getLastAppLogsConfigUseCase: ValueLoader,
    private val addLogActionLoggerUseCase: ActionExecutor,
    private val getActiveTripIdUseCase: TextProvider,
    coroutineDispatcherProvider: DispatcherProvider,
) : BaseViewModel<SearchViewModel.State, Unit>(State(), coroutineDispatcherProvider) {
    /**
     * Holds the running query so that each new search cancels the one before it.
     */
    private var searchJob: Job? = null
    /**
     * Holds the pending keyboard-focus emission so that bottomSheetNotExpanded can cancel it
     * before it arrives.
     */
    private var bottomSheetJob: Job? = null

    data class State(
        val searchItemsLoadableData: Loadable<ImmutableList<SearchItemUiModel>> = NotLoaded,
        val searchBoxUiModel: SearchBoxUiModel = SearchBoxUiModel(),
    )

    /**
     * Clearing the text also feeds the text flow, so non-empty text turns into a fresh Loading
     * state and then a search for an empty string.
     */
    private fun collapseBottomSheet() = applyState { clearSearchText() }

    /**
     * Only the text changes; the rest of the search box model is kept.
     */
    private fun State.clearSearchText() = copy(searchBoxUiModel = currentState.searchBoxUiModel.copy(text = ""))

    /**
     * With no collector subscribed, the emit returns at once and the Collapsed event is dropped
     * rather than stored.
     */
    private fun launchCollapseBottomSheet() = viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
        mutableShouldChangeBottomSheetState.emit(SheetState.Collapsed)
    }

    private val mutableShouldChangeBottomSheetState: MutableSharedFlow<SheetState> = MutableSharedFlow()
    val shouldChangeBottomSheetState: SharedFlow<SheetState>
        get() = mutableShouldChangeBottomSheetState

    private val mutableShouldClearKeyboardFocus: MutableSharedFlow<Unit> = MutableSharedFlow()
    val shouldClearKeyboardFocus: SharedFlow<Unit>
        get() = mutableShouldClearKeyboardFocus

    private val mutableShouldKeyboardFocus: MutableSharedFlow<Unit> = MutableSharedFlow()
    val shouldKeyboardFocus: SharedFlow<Unit>
        get() = mutableShouldKeyboardFocus

    private val mutableNavigateToSelectPoint: MutableSharedFlow<Unit> = MutableSharedFlow()
    val navigateToSelectPoint: SharedFlow<Unit>
        get() = mutableNavigateToSelectPoint

    private suspend fun getLastAppLogsConfig(): AppLogsConfig? = getLastAppLogsConfigUseCase.execute()

    /**
     * distinctUntilChanged stops the loop in which setting Loading changes state, re-emits the
     * same text and would set Loading again; it also means re-setting equal text starts no search.
     */
    internal fun getSearchTextFlow(): Flow<String> = stateFlow().map { it.searchBoxUiModel.text }.distinctUntilChanged()

    init {
        startSearchByTextChange()
    }

    // Shows loading on every text change and searches once typing pauses for 300 ms.
    private fun startSearchByTextChange() {
        // Typing "ca" then "cat" within 300 ms sets Loading twice but calls search only once, with
        // "cat"; collectLatest abandons a superseded call, and searchJob cancels the query that
        // call launched.
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            getSearchTextFlow()
                .onEach { applyState { copy(searchItemsLoadableData = Loading) } }
                .debounce(300)
                .collectLatest { search(it) }
        }
    }

    /**
     * Falls back to an empty string when the provider returns null, so logged data always carries
     * a trip id string.
     */
    internal val activeTripId: String
        get() = getActiveTripIdUseCase.execute() ?: ""

    internal suspend fun logAction(clientSideData: ClientSideData) {
        addLogActionLoggerUseCase.execute(clientSideData)
    }

    private suspend fun canLogSearchResult(): Boolean {
        // A missing config or missing section counts as disabled, so nothing is logged until a
        // config says otherwise.
        return getLastAppLogsConfig()?.searchResult?.enable ?: false
    }

    /**
     * The config is read before each log, so a change to it takes effect on the next search
     * result.
     */
    internal suspend fun logSearchResult(searchQuery: String, items: List<SearchItem>) {
        if (!canLogSearchResult()) return
        val activeTripId = activeTripId
        val data = SearchResultData(
            tripId = activeTripId,
            searchQuery = searchQuery,
            items = items.take(10).map { it.toSearchResultItemData() }
        )
        logAction(ClientSideData(ActionLogType.TYPE_SEARCH_RESULT, searchResultData = data))
    }

    internal suspend fun canLogSelectSearchItem(): Boolean {
        return getLastAppLogsConfig()?.selectSearchItem?.enable ?: false
    }

    private fun logSelectSearchItem(item: SearchItemUiModel) {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            if (!canLogSelectSearchItem()) return@launch
            val activeTripId = activeTripId
            logAction(
                ClientSideData(
                    ActionLogType.TYPE_SELECT_SEARCH_ITEM,
                    selectSearchItemData = item.toSelectSearchItemData(activeTripId)
                )
            )
        }
    }

    suspend fun canLogSelectFavorite(): Boolean {
        return getLastAppLogsConfig()?.selectFavorite?.enable ?: false
    }

    fun logSelectFavorite(favorite: FavoriteUiModel) {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            if (!canLogSelectFavorite()) return@launch
            val activeTripId = activeTripId
            logAction(
                ClientSideData(
                    ActionLogType.TYPE_SELECT_FAVORITE,
                    selectFavoriteData = favorite.toSelectFavoriteData(activeTripId)
                )
            )
        }
    }

    internal fun search(searchText: String) {
        // Cancelling first keeps a slower, older query from overwriting the results of a newer
        // one.
        searchJob?.cancel()
        searchJob = viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            searchUseCase.execute(searchText)
                .onSuccess {
                    // Results are published before logging, so a slow or failing log does not
                    // delay the list shown.
                    applyState { copy(searchItemsLoadableData = Loaded(it.map(SearchItem::toSearchItemUiModel).toImmutableList())) }
                    logSearchResult(searchText, it)
                }
                .onFailure {
                    // A cancelled query is not reported as Failed; the state stays Loading, as the
                    // newer text set it.
                    if (it !is CancellationException) {
                        applyState { copy(searchItemsLoadableData = Failed(it)) }
                    }
                }
        }
    }

    fun searchTextChanged(newValue: String) = applyState { withSearchText(newValue) }

    /**
     * Clears the text in state and also tells the view to collapse the sheet.
     */
    fun backClicked() {
        collapseBottomSheet()
        launchCollapseBottomSheet()
    }

    private fun State.withSearchText(s: String) = copy(searchBoxUiModel = searchBoxUiModel.copy(text = s))

    fun searchBoxFocused() {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            mutableShouldChangeBottomSheetState.emit(SheetState.Expanded)
        }
    }

    /**
     * The view has already collapsed, so only the text is cleared and no collapse event is sent
     * back.
     */
    fun bottomSheetCollapsed() = collapseBottomSheet()

    fun bottomSheetExpanded() {
        // Cancelling the previous job leaves at most one focus request pending.
        bottomSheetJob?.cancel()
        bottomSheetJob = viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            mutableShouldKeyboardFocus.emit(Unit)
        }
    }

    fun bottomSheetNotExpanded() {
        // Dropping a pending focus request stops it from arriving after the clear-focus event and
        // refocusing the box; this launch is not stored in bottomSheetJob.
        bottomSheetJob?.cancel()
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            mutableShouldClearKeyboardFocus.emit(Unit)
        }
    }

    private fun setRoutingDestination(routingLocation: RoutingLocation) {
        setRoutingDestinationUseCase.execute(routingLocation)
    }

    fun searchItemClicked(item: SearchItemUiModel) {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            // Saving to recents runs in the background and does not hold up setting the
            // destination.
            addRecentUseCase.execute(item.toSearchItem())
        }
        collapseBottomSheet()
        setRoutingDestination(
            RoutingLocation(
                latLng = item.location,
                poi = if (item.poiUid != null) Poi.empty.copy(poiUid = item.poiUid, name = item.title) else null
            )
        )
        logSelectSearchItem(item)
    }

    fun locationSelectOnMapClicked() {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            mutableNavigateToSelectPoint.emit(Unit)
        }
    }

    /**
     * Unlike a search item, a favorite is not added to recents and routes by location only.
     */
    fun favoriteClicked(favorite: FavoriteUiModel) {
        collapseBottomSheet()
        setRoutingDestination(
            RoutingLocation(
                latLng = favorite.location,
            )
        )
        logSelectFavorite(favorite)
    }
}
