package superapp.superappsearch.viewmodel

import androidx.lifecycle.viewModelScope
import app.analytics5.CrashReporter
import app.analytics6.EventSource
import app.analytics6.trackUserLocationChipsClick
import app.deliverto.DeliverToLocationStore
import app.dispatch.CoroutineDispatcherProvider
import app.paging.EmptyState
import app.paging.PagedData
import app.paging.hasMorePages
import app.paging.isLoading
import app.paging.map
import app.paging.toFailed
import app.paging.toLoaded
import app.paging.toLoading
import app.places.model.Category
import app.places.model.SearchRequest2
import app.places.model.SearchResponse as SearchResponse2
import app.places.model.SelectRequest
import app.places.model.coordinatesOrNull
import app.search.model2.SearchSectionUiModel
import app.search.model2.toUiModel
import app.architecture.StatefulFlowViewModel
import app.superappsearch.usecase.GetSuperAppSearchConfigUseCase
import app.superappsearch.usecase.GetSuperAppSearchRecentSearchesUseCase
import app.superappsearch.usecase.SuperAppSearchSearchUseCase
import app.superappsearch.usecase.SuperAppSearchSelectItemUseCase
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import taxi.tap30.passenger.domain.entity.Coordinates

/**
 * ViewModel for SuperAppSearch
 * Tracks both sections count and sub-sections count for pagination
 */
class SuperAppSearchViewModel(
    private val superAppSearchSearchUseCase: SuperAppSearchSearchUseCase,
    private val superAppSearchSelectItemUseCase: SuperAppSearchSelectItemUseCase,
    private val getSuperAppSearchRecentSearchesUseCase: GetSuperAppSearchRecentSearchesUseCase,
    private val getSuperAppSearchConfigUseCase: GetSuperAppSearchConfigUseCase,
    private val superAppUserLocationRepository: DeliverToLocationStore,
    private val analytics: CrashReporter,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : StatefulFlowViewModel<SuperAppSearchViewModel.State>(
    initialState = SuperAppSearchViewModel.State(),
    coroutineDispatcherProvider = coroutineDispatcherProvider
) {
    data class State(
        val query: String = "",
        val recentSearches: ImmutableList<String> = persistentListOf(),
        val searchSections: PagedData<PersistentList<SearchSectionUiModel>> = EmptyState(0, 20),
        val selectedCategory: Category? = null,
        val searchPlaceHolder: String = "جستجوی غذا، کالا و ...",
        val locationEnabled: Boolean = true,
        val recentSearchesEnabled: Boolean = true,
        val availableCategories: ImmutableList<Category> = persistentListOf(),
    )

    sealed class Mode {
        object Primary : Mode()
        object Secondary : Mode()
    }

    companion object

    private var searchJob: Job? = null
    private var loadMoreJob: Job? = null
    /**
     * The starting coordinates seed the comparison in observeSelectedLocation. An emission equal
     * to them triggers no reload.
     */
    private var userLocation: Coordinates? =
        superAppUserLocationRepository.selectedLocation.value.coordinatesOrNull()

    init {
        loadRecentSearches()
        observeConfig()
        observeSelectedLocation()
    }

    /**
     * Perform search with current or provided query
     */
    fun performSearch(query: String = currentState.query) {
        if (query.isBlank()) return

        // Resets to the first page and drops the appended sections, so the loadMore call below
        // starts a fresh result set.
        applyState {
            copy(
                query = query,
                searchSections = EmptyState(0, 20)
            )
        }

        loadMore()
    }

    /**
     * Select a category
     */
    fun selectCategory(category: Category) {
        applyState {
            copy(selectedCategory = category)
        }

        // Without a query, the category is only stored and is used by the next search.
        if (currentState.query.isNotBlank()) {
            performSearch()
        }
    }

    /**
     * Load the next page of results for the current query
     */
    fun loadMore() {
        // This snapshot builds both the loading state and the request. A query or category changed
        // after this point does not affect this page.
        val currentState = currentState

        // Don't load while already loading or when there are no more pages
        if (currentState.searchSections.isLoading() || !currentState.searchSections.hasMorePages()) {
            return
        }

        if (currentState.query.isBlank()) return

        loadMoreJob?.cancel()

        // Update state to loading
        applyState {
            copy(
                searchSections = currentState.searchSections.toLoading()
            )
        }

        loadMoreJob = viewModelScope.launch(ioDispatcher()) {
            // The inner block rethrows cancellation so a page cancelled by a newer query or a
            // location change never writes a failed state. The outer block catches that rethrow
            // and anything thrown by showError, and only prints it.
            runCatching {
                runCatching {
                    val result = superAppSearchSearchUseCase.execute(
                        SearchRequest2(
                            query = currentState.query,
                            category = currentState.selectedCategory?.name,
                            size = currentState.searchSections.limit,
                            page = currentState.searchSections.page,
                            locationEnabled = currentState.locationEnabled
                        )
                    )
                    result.onSuccess { onSectionsLoaded(it) }
                    result.onFailure { showError(it) }
                }.onFailure { throwable ->
                    if (throwable is CancellationException) throw throwable
                    showError(throwable)
                }
            }.onFailure { throwable -> throwable.printStackTrace() }
        }
    }

    private fun showError(e: Throwable) {
        applyState {
            // The same fixed message is shown for every kind of failure.
            copy(
                searchSections = currentState.searchSections.toFailed(
                    e,
                    "خطا در اتصال به اینترنت"
                )
            )
        }
    }

    /**
     * - Each response is one page, appended to current data
     * - When both the current data and the response hold a single section, their sub-sections are merged
     * - Loading stops when the received counts reach the reported totals
     */
    internal fun onSectionsLoaded(response: SearchResponse2) {

        val currentState = currentState
        val newUiSections = response.toUiSections()

        val existingUiSections = currentState.searchSections.data ?: emptyList()

        // --- Merge Logic ---
        val mergedUiSections = if (
            existingUiSections.size == 1
            && newUiSections.size == 1
        ) {
            val existed = existingUiSections.first()
            val new = newUiSections.first()

            val mergedUiSection = existed.copy(
                subSections = (existed.subSections + new.subSections).toPersistentList()
            )

            listOf(mergedUiSection)
        } else {
            existingUiSections + newUiSections
        }

        // --- hasMore logic ---
        val canLoadMore = canLoadMore(
            response = response,
            existingUiSections = existingUiSections,
            newUiSections = newUiSections,
            mergedUiSections = mergedUiSections
        )

        applyState {
            copy(
                searchSections = currentState.searchSections
                    .toLoaded(
                        data = mergedUiSections,
                        page = currentState.searchSections.page + 1,
                        itemsCount = newUiSections.size,
                        hasMore = (canLoadMore && newUiSections.isNotEmpty())
                    )
                    .map { it.toPersistentList() }
            )
        }
    }

    private fun canLoadMore(
        response: SearchResponse2,
        existingUiSections: List<SearchSectionUiModel>,
        newUiSections: List<SearchSectionUiModel>,
        mergedUiSections: List<SearchSectionUiModel>
    ): Boolean {
        // With a single section, paging goes on while the merged sub-section count is below the
        // first response section's total. For example, total 45 with 40 received continues, and 45
        // received stops. A null total stops paging.
        return if (
            existingUiSections.size == 1
            && newUiSections.size == 1
        ) {
            val total = response.sections.first().total
            val receivedSubSectionsLastSection = mergedUiSections.first()

            // Stop if we have fetched all sub-sections of the only one section we have
            total != null && receivedSubSectionsLastSection.subSections.size < total

        } else {
            // Otherwise paging goes on while the merged section count is below any section's
            // total. An empty response, or a response where every total is null, stops paging.
            if (response.sections.isEmpty()) {
                false
            } else {
                response.sections.any {
                    val total = it.total
                    total != null && mergedUiSections.size < total
                }
            }
        }
    }

    fun SearchResponse2.toUiSections(
    ): List<SearchSectionUiModel> {
        // This reads the categories at mapping time. Before the config arrives, every section gets
        // a null image.
        val availableCategories = currentState
            .availableCategories
        return sections.map { section ->
            val documentCategory = section.subSections?.firstOrNull()?.vendor?.documentCategory
            // The image comes from the category whose name equals the first sub-section's vendor
            // document category. It is null when nothing matches.
            val categoryImage = availableCategories.firstOrNull { it.name == documentCategory }?.image
            section.toUiModel(categoryImage)
        }
    }

    /**
     * Track item selection with queryId and documentId
     */
    fun onItemClick(
        queryId: String,
        selectedType: String,
        selectedId: String,
        documentId: String,
        sectionIndex: Int,
        subSectionIndex: Int,
        subSectionTotal: Int?,
        vendorBrandCode: String?,
        vendorCode: String?
    ) {
        superAppSearchSelectItemUseCase.execute(
            request = SelectRequest(
                queryId = queryId,
                query = currentState.query,
                documentId = documentId,
                documentPosition = sectionIndex,
                category = vendorBrandCode
            ),
            selectedType = selectedType,
            selectedId = selectedId,
            itemPosition = subSectionIndex,
            numberOfItemsInSection = subSectionTotal,
            provider = vendorCode
        )
    }

    fun onVentureClick(sectionTitle: String) {
        val currentState = currentState
        val sectionsList = currentState.searchSections
            .data
        val section = sectionsList?.firstOrNull { it.title == sectionTitle }
        // This is null when there is no data and -1 when no title matches.
        val onSectionIndex = sectionsList?.indexOfFirst { it.title == sectionTitle }
        val vendor = section?.subSections?.firstOrNull()?.vendor
        val documentCategory = vendor?.documentCategory

        if (documentCategory != null) {
            val selectedCategory = currentState
                .availableCategories
                .firstOrNull { it.name == documentCategory }

            // Selecting the category also re-runs the search when a query is present.
            selectedCategory?.let(::selectCategory)
        }

        superAppSearchSelectItemUseCase.execute(
            SelectRequest(
                queryId = section?.queryId ?: "",
                query = currentState.query,
                documentId = "",
                documentPosition = null
            ),
            "venture", "", onSectionIndex, null, documentCategory
        )
    }

    /**
     * Update search query and start a debounced search for non-blank queries
     */
    fun updateQuery(query: String) {
        // Only an empty query clears results. A whitespace-only query keeps the old results and
        // starts no search.
        applyState {
            copy(
                query = query,
                // Reset search results when the query is cleared
                searchSections = if (query.isEmpty()) EmptyState(0, 20) else searchSections
            )
        }

        // Cancels both the pending debounce and any page load for the previous text before a new
        // search is scheduled.
        searchJob?.cancel()
        loadMoreJob?.cancel()

        if (query.isNotBlank()) {
            searchJob = viewModelScope.launch(ioDispatcher()) {
                runCatching {
                    // Every call cancels the previous job, so only text left unchanged for 500 ms
                    // is searched.
                    delay(500L)
                    // Searches the captured text, not the state at the time the delay ends.
                    performSearch(query)
                }.onFailure { throwable -> throwable.printStackTrace() }
            }
        }
    }

    /**
     * Load recent searches
     */
    private fun loadRecentSearches() {
        viewModelScope.launch(ioDispatcher()) {
            runCatching {
                val result = getSuperAppSearchRecentSearchesUseCase.execute()
                result.onSuccess { searches ->
                    applyState {
                        copy(recentSearches = searches.toImmutableList())
                    }
                }
            }.onFailure { throwable -> throwable.printStackTrace() }
        }
    }

    fun onRecentSearchClick(query: String) {
        updateQuery(query)
    }

    fun retry() {
        loadMore()
    }

    private fun observeConfig() {
        viewModelScope.launch(ioDispatcher()) {
            runCatching {
                getSuperAppSearchConfigUseCase.execute().collect { config ->
                    val availableCategories = config.categories.map {
                        Category(it.name, it.displayName, it.image)
                    }

                    applyState {
                        copy(
                            selectedCategory = selectedCategory ?: availableCategories
                                .firstOrNull { it.name == "MODULE_ALL" },
                            searchPlaceHolder = config.static.searchPlaceHolder
                                .takeIf { it.isNotBlank() }
                                ?: "جستجو در کالاها و برندها",
                            locationEnabled = config.static.locationEnabled,
                            recentSearchesEnabled = config.static.recentSearchesEnabled,
                            availableCategories = availableCategories.toPersistentList()
                        )
                    }
                }
            }.onFailure { throwable -> throwable.printStackTrace() }
        }
    }

    fun observeSelectedLocation() {
        val selectedLocationFlow = superAppUserLocationRepository.selectedLocation
        viewModelScope.launch(ioDispatcher()) {
            selectedLocationFlow
                .catch { it.printStackTrace() }
                .collect { selectedLocation ->
                    val location = selectedLocation.coordinatesOrNull()
                    // Only a real change in coordinates reloads. Repeated emissions of the same
                    // location are ignored.
                    if (location != userLocation) {
                        userLocation = location
                        // only reload if we have a query and locationEnabled is true
                        if (currentState.locationEnabled && currentState.query.isNotBlank()) {
                            // Cancels a pending debounced search so the query is not searched a
                            // second time after this reload.
                            searchJob?.cancel()
                            performSearch()
                        }
                    }
                }
        }
    }

    fun userLocationChipsClick(suggestionId: String?) {
        analytics.trackUserLocationChipsClick(
            elementId = suggestionId
                ?: "DEFAULT_DELIVER_TO_SUGGESTION_ID",
            source = EventSource.SUPER_SEARCH,
        )
    }
}
