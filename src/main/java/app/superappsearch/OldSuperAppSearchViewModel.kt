/*
 * Drives a super-app search screen by holding one immutable State, debouncing typed queries,
 * paging results from SuperAppSearchUseCase and merging each page into the sections already shown. On
 * construction it starts three coroutines. One loads recent searches, one collects the search
 * config into categories and placeholder settings, and one re-runs the search when the selected
 * location's coordinates change. Typing flows through updateQuery, then a search delayed by 500 ms
 * that resets the sections and calls loadMore. loadMore builds the request from a State snapshot
 * and hands the result to onSectionsLoaded or handleError. Item and venture clicks are reported
 * through SuperAppSearchSelectItemUseCase, and location chip clicks through analytics.
 */
package app.superappsearch

import androidx.lifecycle.viewModelScope
import app.analytics.UserLocationChipsSource
import app.analytics.trackUserLocationChipsClick
import app.analytics.Analytics
import app.dispatch.DispatcherProvider
import app.loadable.PagedLoadable
import app.loadable.PagedNotLoaded
import app.loadable.hasMorePages
import app.loadable.isLoading
import app.loadable.map
import app.loadable.toFailed
import app.loadable.toLoaded
import app.loadable.toLoading
import app.model.OldCategory
import app.model.OldSearchRequest
import app.model.OldSearchResponse
import app.model.OldSelectRequest as SelectRequest
import app.model.coordinatesOrNull
import app.repository.SuperAppUserLocationRepository
import app.uimodel.SearchSectionUiModel
import app.uimodel.toUiModel
import app.usecase.GetSuperAppSearchConfigUseCase
import app.usecase.GetSuperAppSearchRecentSearchesUseCase
import app.usecase.SuperAppSearchSelectItemUseCase
import app.usecase.SuperAppSearchUseCase
import app.basevm.BaseViewModel2 as BaseViewModel
import taxi.tap30.passenger.domain.entity.Coordinates
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * State is replaced only through applyState, so each with/to helper below is a State-to-State
 * function passed into it.
 */
class OldSuperAppSearchViewModel(
    private val superAppSearchSearchUseCase: SuperAppSearchUseCase,
    private val superAppSearchSelectItemUseCase: SuperAppSearchSelectItemUseCase,
    private val getSuperAppSearchRecentSearchesUseCase: GetSuperAppSearchRecentSearchesUseCase,
    private val getSuperAppSearchConfigUseCase: GetSuperAppSearchConfigUseCase,
    private val superAppUserLocationRepository: SuperAppUserLocationRepository,
    private val analytics: Analytics,
    coroutineDispatcherProvider: DispatcherProvider,
) : BaseViewModel<OldSuperAppSearchViewModel.State>(
    initialState = State(),
    coroutineDispatcherProvider = coroutineDispatcherProvider,
) {
    /**
     * Holds the pending debounced search started by updateQuery; cancelling it drops a query the
     * user has already typed past.
     */
    private var searchJob: Job? = null
    /**
     * Holds the running page request; loadMore cancels the previous one before launching, so at
     * most one it started is kept here.
     */
    private var loadMoreJob: Job? = null

    /**
     * Seeded from the repository's current location, so a later emission with the same coordinates
     * does not trigger a search.
     */
    private var userCoordinates: Coordinates? =
        superAppUserLocationRepository.selectedLocation.value.coordinatesOrNull()

    /**
     * searchSections starts as not loaded at page 0 with 20 items per page, and every reset below
     * uses the same pair.
     */
    data class State(
        val query: String = "",
        val recentSearches: ImmutableList<String> = persistentListOf(),
        val searchSections: PagedLoadable<PersistentList<SearchSectionUiModel>> = PagedNotLoaded(0, 20),
        val selectedCategory: OldCategory? = null,
        val searchPlaceHolder: String = "جستجوی غذا، کالا و ...",
        val locationEnabled: Boolean = true,
        val recentSearchesEnabled: Boolean = true,
        val availableCategories: ImmutableList<OldCategory> = persistentListOf(),
    )

    sealed class SearchAction {
        object Refresh : SearchAction()
        object Dismiss : SearchAction()
    }

    init {
        loadRecentSearches()
        observeConfig()
        observeSelectedLocation()
    }

    /**
     * Used by search: replaces the query and always discards loaded sections, so the next loadMore
     * starts again from page 0.
     */
    private fun withQuery(query: String, it: State) = it.copy(
        query = query,
        searchSections = PagedNotLoaded(0, 20)
    )

    private fun withSelectedCategory(category: OldCategory, it: State) = it.copy(
        selectedCategory = category
    )

    /**
     * Used while typing: sections are cleared only when the query becomes empty, so old results
     * stay visible during the debounce until search resets them.
     */
    private fun withQueryAndResetSections(query: String, state: State) =
        state.copy(
            query = query,
            searchSections = if (query.isEmpty()) PagedNotLoaded(0, 20) else state.searchSections
        )

    /**
     * The default argument reads currentState at call time, so selectCategory and the location
     * observer re-run whatever query is stored; a blank query leaves State untouched.
     */
    fun search(query: String = currentState.query) {
        if (query.isBlank()) return

        applyState { withQuery(query, it) }

        // loadMore reads the state just written, so the request goes out for page 0 with the new
        // query.
        loadMore()
    }

    /**
     * Keeps every other field of state and only turns the sections into a failed loadable carrying
     * the error and a fixed message.
     */
    private fun toFailedState(
        it: Throwable,
        state: State
    ): State {
        return state.copy(
            searchSections = currentState.searchSections.toFailed(
                it,
                errorMessage = "خطا در اتصال به اینترنت"
            )
        )
    }

    /**
     * state is the snapshot taken in onSectionsLoaded and it is the latest State inside
     * applyState: the page advances from the snapshot, e.g. page 2 gives nextPage 3, while other
     * fields come from the latest state. An empty page forces hasMorePages to false, so loadMore
     * stops even if totals suggest more.
     */
    private fun toLoadedState(
        state: State,
        allSections: List<SearchSectionUiModel>,
        newSections: List<SearchSectionUiModel>,
        hasMore: Boolean,
        it: State,
    ): State {
        // Update state with loaded data
        return it.copy(
            searchSections = state.searchSections
                .toLoaded(allSections, nextPage = state.searchSections.page + 1, pageSize = state.searchSections.limit, hasMorePages = hasMore && newSections.isNotEmpty())
                .map { sections -> sections.toPersistentList() }
        )
    }

    private fun toLoadingState(
        state: State,
        it: State
    ) = it.copy(
        searchSections = state.searchSections.toLoading()
    )

    /**
     * With one section before and after, the merged section's sub-section count is compared with
     * that section's total, e.g. 20 loaded of a total of 45 gives true. Otherwise, any response
     * section whose total exceeds the number of merged sections gives true. A null total never
     * counts as more.
     */
    private fun hasMoreSections(
        result: OldSearchResponse,
        state: List<SearchSectionUiModel>,
        newSections: List<SearchSectionUiModel>,
        allSections: List<SearchSectionUiModel>
    ) = if (state.size == 1 && newSections.size == 1) {
        val srcOldSection = result.sections.first()
        val allSection = allSections.first()
        val totalItems = srcOldSection.total

        totalItems != null && allSection.subSections.size < totalItems
    } else {
        result.sections.any {
            // a section whose total is larger than what is loaded so far
            val totalItems = it.total
            totalItems != null && allSections.size < totalItems
        }
    }

    /**
     * When both lists hold exactly one section, the new page continues it and its sub-sections are
     * appended to the old section; otherwise new sections follow the old ones. With no earlier
     * data the new sections are returned as they are.
     */
    private fun mergeSections(
        state: List<SearchSectionUiModel>,
        newSections: List<SearchSectionUiModel>,
    ) = if (state.size == 1 && newSections.size == 1) {
        val old = state.first()
        val new = newSections.first()
        listOf(old.copy(subSections = (old.subSections + new.subSections).toPersistentList()))
    } else {
        state + newSections
    }

    private fun handleError(error: Throwable) {
        applyState { toFailedState(error, it) }
    }

    /**
     * Does nothing while a request runs, when no further page is expected, or when the query is
     * blank.
     */
    fun loadMore() {
        val state = currentState

        if (state.searchSections.isLoading || state.searchSections.hasMorePages().not()) {
            return
        }
        if (state.query.isBlank()) {
            return
        }

        loadMoreJob?.cancel()
        // The loading state is written before the launch, so a second loadMore call returns at the
        // isLoading check.
        applyState { toLoadingState(state, it) }

        // The request uses the captured snapshot, so query, category, limit and page are those at
        // the time of the call even if the user types meanwhile.
        loadMoreJob = viewModelScope.launch(ioDispatcher()) {
            try {
                // runCatching also catches exceptions thrown by the use case, besides a failed
                // Result it returns, and sends both to handleError.
                runCatching {
                    val request = OldSearchRequest(
                        query = state.query, // Use query from state
                        category = state.selectedCategory?.name, // Use category from state
                        limit = state.searchSections.limit, // Use limit from state
                        page = state.searchSections.page, // Use page from state
                        locationEnabled = state.locationEnabled // Use locationEnabled from state
                    )

                    superAppSearchSearchUseCase.execute(request)
                        .onSuccess { result ->
                            onSectionsLoaded(result)
                        }
                        .onFailure { throwable ->
                            handleError(throwable)
                        }
                }.onFailure { throwable ->
                    if (throwable is CancellationException) {
                        // Cancellation is rethrown so a cancelled job does not write a failed
                        // state; the outer catch then only prints it.
                        throw throwable
                    }
                    handleError(throwable)
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Reads currentState again rather than the loadMore snapshot, so the page merges into whatever
     * sections are held when the response arrives.
     */
    private fun onSectionsLoaded(result: OldSearchResponse) {
        val state = currentState

        val newSections = result.toUiModels()

        val allSections = state.searchSections.data.orEmpty().let { oldSections ->
            mergeSections(oldSections, newSections)
        }
        // Gets the pre-merge data as the old list, so the single-section check sees the sizes
        // before and after merging.
        val hasMoreSections = hasMoreSections(result, state.searchSections.data.orEmpty(), newSections, allSections)

        applyState { toLoadedState(state, allSections, newSections, hasMoreSections, it) }
    }

    fun onItemClick(
        queryId: String,
        selectedType: String,
        selectedId: String,
        documentId: String,
        position: Int,
        index: Int,
        superApp: Int?,
        systemCategory: String?,
        vendorCategory: String?,
    ) {
        val state = currentState
        // Only the query comes from State; the rest of the click data is passed through from the
        // caller unchanged.
        superAppSearchSelectItemUseCase.execute(
            request = SelectRequest(
                queryId,
                state.query,
                documentId,
                position,
                systemCategory,
            ),
            type = selectedType,
            selectedId = selectedId,
            index = index,
            superApp = superApp,
            vendorCategory = vendorCategory,
        )
    }

    /**
     * Goes through updateQuery, so a recent search is also debounced for 500 ms before it runs.
     */
    fun onRecentSearchClick(query: String) {
        updateQuery(query)
    }

    /**
     * Finds the section by title. With no match, section is null, index is -1, or null when no
     * data is loaded, and the report is still sent with an empty query id.
     */
    fun onVentureClick(sectionTitle: String) {
        val state = currentState
        val section = state.searchSections.data?.firstOrNull { it.title == sectionTitle }
        val index = state.searchSections.data?.indexOfFirst { it.title == sectionTitle }
        val vendorCategory = section?.subSections?.firstOrNull()?.vendor?.documentCategory
        // Switches category only when the first vendor's documentCategory names a configured
        // category, which also re-runs the search for a non-blank query.
        if (vendorCategory != null) {
            val category = state.availableCategories
                .firstOrNull { it.name == vendorCategory }
            if (category != null) selectCategory(category)
        }
        superAppSearchSelectItemUseCase.execute(
            request = SelectRequest(
                section?.queryId.orEmpty(),
                state.query,
                "",
                null,
            ),
            type = "venture",
            selectedId = "",
            index = index,
            superApp = null,
            vendorCategory = vendorCategory,
        )
    }

    /**
     * A failed Result is ignored and thrown errors are printed, so recentSearches stays empty on
     * failure.
     */
    private fun loadRecentSearches() {
        viewModelScope.launch(ioDispatcher()) {
            try {
                getSuperAppSearchRecentSearchesUseCase.execute().onSuccess { recentSearches ->
                    applyState { state ->
                        state.copy(recentSearches = recentSearches.toImmutableList())
                    }
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Goes through loadMore, so it is subject to the same guards on loading state, remaining pages
     * and a blank query.
     */
    fun retry() {
        loadMore()
    }

    /**
     * Each section's image is that of the configured category whose name equals the
     * documentCategory of the section's first vendor; without a sub-section, vendor or matching
     * category the image is null.
     */
    private fun OldSearchResponse.toUiModels(): List<SearchSectionUiModel> {
        val state = currentState

        return sections.map { section ->
            val imageUrl = section.subSections?.firstOrNull()?.vendor?.documentCategory
                .let { documentCategory ->
                    state.availableCategories.firstOrNull { documentCategory == it.name }?.image
                }
            section.toUiModel(imageUrl)
        }
    }

    /**
     * The category is stored even without a query and is then used by the next request built in
     * loadMore.
     */
    fun selectCategory(category: OldCategory) {
        applyState { withSelectedCategory(category, it) }
        if (currentState.query.isNotBlank()) {
            search()
        }
    }

    private fun observeConfig() {
        viewModelScope.launch(ioDispatcher()) {
            try {
                // Each config emission replaces the category list and static settings. An already
                // selected category is kept, and only when none is selected is the one named
                // MODULE_ALL chosen, if present.
                getSuperAppSearchConfigUseCase.execute().collect { config ->
                    val uiModels = config.categories.map { category ->
                        OldCategory(
                            name = category.name,
                            displayName = category.displayName,
                            image = category.image
                        )
                    }

                    // A blank placeholder from config falls back to a built-in text.
                    applyState { state ->
                        state.copy(
                            selectedCategory = state.selectedCategory
                                ?: uiModels.firstOrNull { it.name == "MODULE_ALL" },
                            searchPlaceHolder = config.static.searchPlaceHolder
                                .takeIf { it.isNotBlank() }
                                ?: "جستجو در کالاها و برندها",
                            locationEnabled = config.static.locationEnabled,
                            recentSearchesEnabled = config.static.recentSearchesEnabled,
                            availableCategories = uiModels.toPersistentList()
                        )
                    }
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Errors from the repository flow are printed and end the collection, so location changes
     * after that are no longer observed.
     */
    private fun observeSelectedLocation() {
        val selectedLocation = superAppUserLocationRepository.selectedLocation
        viewModelScope.launch(ioDispatcher()) {
            selectedLocation
                .catch { it.printStackTrace() }
                .collect { location ->
                    val coordinates = location.coordinatesOrNull()
                    // Only a real change of coordinates counts; repeated emissions of the same
                    // coordinates, or of two locations without coordinates, do nothing.
                    if (coordinates != userCoordinates) {
                        userCoordinates = coordinates
                        // Re-runs only when location is enabled in config and a query exists;
                        // searchJob is cancelled first so a pending debounced search does not run
                        // a second time.
                        if (currentState.locationEnabled && currentState.query.isNotBlank()) {
                            searchJob?.cancel()
                            search()
                        }
                    }
                }
        }
    }

    /**
     * Each call cancels the pending debounce and any page request, then starts a new 500 ms timer
     * for a non-blank query, so fast typing sends only the last query.
     */
    fun updateQuery(query: String) {
        applyState { state ->
            withQueryAndResetSections(query, state)
        }

        searchJob?.cancel()
        loadMoreJob?.cancel()
        if (query.isNotBlank()) {
            searchJob = viewModelScope.launch(ioDispatcher()) {
                try {
                    delay(500)
                    search(query)
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
        }
    }

    fun userLocationChipsClick(id: String?) {
        // A null chip id is reported under a fixed default id.
        analytics.trackUserLocationChipsClick(
            id ?: "DEFAULT_DELIVER_TO_SUGGESTION_ID",
            UserLocationChipsSource.SUPER_SEARCH
        )
    }

    companion object
}
