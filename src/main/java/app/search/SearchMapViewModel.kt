/*
 * Runs a map-based place search and writes its progress into SearchMapState as Loading, Success or
 * Failure. Explicit requests (at start and from searchViewIsCreated) and typed input are merged
 * into one pipeline, where transformLatest drops an unfinished lookup once a newer input arrives.
 * The first successful result for an empty query is kept and reused for later empty queries.
 * Favorites are filtered separately against the raw query text, and an integer LiveData tracks
 * which search panel mode is shown.
 */
package app.search

import androidx.lifecycle.MutableLiveData
import app.address.AddressType
import app.address.AddressTypeStrings
import app.basevm.BaseViewModel2
import app.dispatch.CoroutineDispatcherProvider
import app.error.ErrorMessageParser
import app.resource.Failure
import app.resource.Loading
import app.resource.Success
import app.ride.suggestion.FilterFavoriteUseCase
import app.ride.suggestion.SearchSelectFeedbackScheduler
import app.ride.suggestion.SuggestionRepository
import app.search.model.SearchMapState
import app.search.model.SearchResultItem
import java.util.concurrent.CancellationException
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.Place

class SearchMapViewModel(
    private val initialSearchEnabled: Boolean = true,
    private val useV2Api: Boolean,
    val cameraLocation: Coordinates,
    private val searchConfig: AddressType? = null,
    private val searchQueryUseCase: SuggestionRepository,
    private val searchSelectFeedbackUseCase: SearchSelectFeedbackScheduler,
    private val errorParser: ErrorMessageParser,
    private val filterFavoriteUseCase: FilterFavoriteUseCase,
    val coroutineDispatcherProvider: CoroutineDispatcherProvider
) : BaseViewModel2<SearchMapState>(SearchMapState(), coroutineDispatcherProvider) {
    /**
     * An empty query at the camera position; once the empty-query result is cached, this request
     * is served without a lookup.
     */
    private val defaultSearchInput = null to cameraLocation
    /**
     * Stays null until searchQuery is first called, and filterNotNull keeps that null out of the
     * pipeline.
     */
    private val searchInputFlow = MutableStateFlow<Pair<String?, Coordinates?>?>(null)
    /**
     * Holds the untrimmed text for favorites filtering and starts empty, so favorites are first
     * filtered with an empty string.
     */
    private val searchQueryFlow = MutableStateFlow("")
    /**
     * Being a StateFlow, it skips a value equal to the current one, so emitting defaultSearchInput
     * again does not start another lookup.
     */
    private val searchRequestFlow = MutableStateFlow<Pair<String?, Coordinates>?>(null)
    private val searchViewState = MutableLiveData(StateSearchNothing)

    // Results of the empty query, reused instead of searching again
    private var results: List<SearchResultItem>? = null
    var validOriginAddress: Place? = null
    val stateOfSearchView: MutableLiveData<Int> = searchViewState

    init {
        setupSearchViewIsCreatedFlow()
        setUpFavorites()
        observeFavorites()
        launch {
            if (initialSearchEnabled) {
                searchRequestFlow.emit(defaultSearchInput)
            }
        }
    }

    /**
     * Filters favorites once with whatever query is current when this coroutine runs.
     */
    private fun observeFavorites() {
        launch {
            val favorites = persistentListOf(
                *filterFavoriteUseCase.execute(searchQueryFlow.value, this).toTypedArray()
            )
            applyState { copy(favorites = Success(favorites)) }
        }
    }

    /**
     * Filters again on every query change; a StateFlow also hands its current value to a new
     * collector, so the empty query is filtered at once too.
     */
    private fun setUpFavorites() {
        launch {
            searchQueryFlow.collect {
                val favorites = filterFavoriteUseCase.execute(it, this)
                applyState { copy(favorites = Success(persistentListOf(*favorites.toTypedArray()))) }
            }
        }
    }

    private fun setupSearchViewIsCreatedFlow() {
        launch {
            withContext(ioDispatcher()) {
                merge(
                    searchRequestFlow.filterNotNull(),
                    searchInputFlow.filterNotNull()
                        .distinctUntilChanged()
                        .debounce { if (!it.first.isNullOrBlank()) SearchDebounceTime else 0L }
                ).onEach {
                    // Set for each input that gets past debouncing, before the lookup starts.
                    applyState {
                        copy(searchResultItemLocations = Loading)
                    }
                }.transformLatest {
                    val query = it.first
                    // A null or empty query reuses the cached list instead of calling the
                    // repository.
                    val term = if (query.isNullOrEmpty() && results != null) {
                        Result.success(results!!)
                    } else {
                        // Turns a repository exception into a failed Result so the collector can
                        // show it, instead of ending the flow.
                        runCatching {
                            searchQueryUseCase.coroutine(
                                query,
                                AddressTypeStrings.getStringMode(searchConfig),
                                it.second,
                                if (useV2Api) {
                                    "2"
                                } else {
                                    "1.1"
                                }
                            )
                        }
                    }
                    emitAll(flowOf(term))
                }.catch { if (it !is CancellationException) throw it }.collect { result ->
                    result.exceptionOrNull()
                        ?.let { error ->
                            if (error is CancellationException) return@collect
                            error.printStackTrace()
                            applyState {
                                copy(
                                    searchResultItemLocations = Failure(
                                        error,
                                        errorParser.parse(error)
                                    )
                                )
                            }
                        } ?: run {
                        val itemResult = result.getOrThrow()
                        // The cache check reads the current typed input, not the request being
                        // handled; before any typing that input is null, so it counts as empty.
                        if (searchInputFlow.value?.first.isNullOrEmpty() && results == null) {
                            results = itemResult
                        }
                        applyState {
                            copy(searchResultItemLocations = Success(itemResult))
                        }
                    }
                }
            }
        }
    }

    fun searchViewIsCreated() { launch { searchRequestFlow.emit(defaultSearchInput) } }

    fun onSearchTextChanged(
        query: String,
        cameraLocation: Coordinates?
    ) {
        searchQuery(query, cameraLocation)
        applyState { copy(searchQuery = query) }
    }

    /**
     * Favorites receive the raw text and the search receives the trimmed text; for example, "
     * cafe " searches "cafe", and "   " searches with a null query. A null query leaves the
     * favorites filter unchanged.
     */
    fun searchQuery(query: String?, cameraLocation: Coordinates?) {
        query?.let { searchQueryFlow.value = it }
        searchInputFlow.value =
            query?.trim()?.takeIf { text -> text.isNotBlank() } to cameraLocation
    }

    /**
     * Once the mode is StateSearchOriginDefault, this call does not change it.
     */
    fun updateStateToOriginState() {
        when (searchViewState.value) {
            StateSearchOriginDefault -> return
            else -> searchViewState.value = StateSearchOrigin
        }
    }

    fun updateStateToOriginDefaultState() {
        searchViewState.value = StateSearchOriginDefault
    }

    fun updateStateToDestinationState() {
        searchViewState.value = StateSearchDestination
    }

    fun updateStateToDestinationDefaultState() {
        searchViewState.value = StateSearchDestinationDefault
    }

    fun updateStateToDefault() {
        searchViewState.value = StateSearchDefault
    }

    fun updateStateToFavoriteState() {
        searchViewState.value = StateSearchFavorite
    }

    /**
     * Failures of the feedback call are swallowed, so a selection never surfaces an error.
     */
    fun userSelectedResult(searchResult: SearchResultItem) {
        launch {
            runCatching {
                withContext(ioDispatcher()) {
                    searchSelectFeedbackUseCase.coroutine(searchResult.id.id)
                }
            }
        }
    }

    companion object {
        const val SearchDebounceTime = 600L
        /**
         * The initial mode, before any updateStateTo call.
         */
        const val StateSearchNothing = -1

        const val StateSearchDefault = 0
        const val StateSearchOrigin = 1
        const val StateSearchOriginDefault = 2
        const val StateSearchDestination = 3
        const val StateSearchDestinationDefault = 4
        const val StateSearchFavorite = 5
    }
}
