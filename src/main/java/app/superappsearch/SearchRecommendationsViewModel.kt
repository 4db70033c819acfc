/*
 * Holds the search screen's state: recent searches, trends, the typed query and its suggestions.
 * On creation it loads recent searches and trends once, then starts one long-lived collector on
 * queryState. updateQuery writes the query into State right away, clearing suggestions and setting
 * the loading flag (or, for the query last looked up, giving its suggestions back), then pushes it
 * into queryState. The debounced collector fetches suggestions and applies them only if State.query
 * still matches. Thrown errors are printed and leave State as
 * it was.
 */
package app.superappsearch

import androidx.compose.runtime.Immutable
import androidx.lifecycle.viewModelScope
import app.dispatch.DispatcherProvider
import app.superappsearch.model.SearchSuggestion
import app.superappsearch.model.toSuggestionUiModels
import app.superappsearch.model.toTrendUiModels
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.milliseconds
import app.basevm.BaseViewModel2 as BaseViewModel
import zaldeNor.repository.SuperAppSearchRepository

class SearchRecommendationsViewModel(
    private val repository: SuperAppSearchRepository,
    coroutineDispatcherProvider: DispatcherProvider,
) : BaseViewModel<SearchRecommendationsViewModel.State>(
    initialState = State(),
    coroutineDispatcherProvider = coroutineDispatcherProvider,
) {

    /**
     * Feeds the suggestion pipeline. Writing to it without going through updateQuery leaves
     * State.query unchanged, so the check in the collector drops the results.
     */
    val queryState = MutableStateFlow("")

    /**
     * The most recent query the collector looked up, with its suggestions.
     */
    @Volatile
    private var lastLookup: Pair<String, ImmutableList<SearchSuggestion>>? = null

    init {
        loadRecentSearches()
        loadTrends()
        // Each call to observeQueryChanges launches another collector, so it runs here once.
        observeQueryChanges()
    }

    private fun loadRecentSearches() {
        viewModelScope.launch(ioDispatcher()) {
            runCatching {
                // Only a successful result updates State. A failed result leaves recentSearches
                // empty.
                repository.getRecentSearches()
                    .onSuccess { recentSearches ->
                        applyState {
                            // Each stored keyword serves as both the keyword and the displayed
                            // text.
                            copy(recentSearches = recentSearches.map { keyword ->
                                SearchSuggestion(
                                    title = keyword,
                                    query = keyword
                                )
                            }.toImmutableList())
                        }
                    }
            }.onFailure { it.printStackTrace() }
        }
    }

    /**
     * Only the in-memory list is emptied; the repository is not called.
     */
    fun clearRecentSearches() {
        applyState {
            copy(recentSearches = persistentListOf())
        }
    }

    fun loadTrends() {
        viewModelScope.launch(ioDispatcher()) {
            runCatching {
                // The result is destructured as a title and a trend list, which both land in State
                // together.
                repository.getTrends(null, null)
                    .onSuccess { (title, trends) ->
                        applyState {
                            copy(
                                trends = trends.toTrendUiModels(),
                                trendTitle = title
                            )
                        }
                    }
            }.onFailure { it.printStackTrace() }
        }
    }

    fun observeQueryChanges() {
        viewModelScope.launch(ioDispatcher()) {
            runCatching {
                // For example, typing "c", "ca", "cat" quickly emits only "cat" after a 300 ms
                // pause. An identical repeat query is skipped, and a newer query cancels a lookup
                // still in flight.
                queryState
                    .debounce(300.milliseconds)
                    .distinctUntilChanged()
                    .collectLatest { query ->
                        // Queries shorter than MIN_QUERY_LENGTH are not looked up
                        if (query.length < MIN_QUERY_LENGTH) return@collectLatest
                        // A failed lookup yields an empty list, so isLoading is still reset.
                        val suggestions = repository.getSuggestions(query, null, null)
                            .getOrNull()
                            ?.toSuggestionUiModels()
                            ?: persistentListOf()
                        lastLookup = query to suggestions
                        applyState {
                            // Stale guard: if the user has moved from "cat" to "cats", the "cat"
                            // results are discarded and isLoading stays true.
                            if (this.query == query) copy(
                                suggestions = suggestions,
                                isLoading = false
                            )
                            else this
                        }
                    }
            }.onFailure { it.printStackTrace() }
        }
    }

    /**
     * Picking a recent search or trend behaves exactly like typing it.
     */
    fun selectRecommendation(query: String) = updateQuery(query)

    fun updateQuery(query: String) {
        // isLoading is true only for queries the collector will look up; for example "ca" gives
        // false and "cat" gives true.
        val cached = lastLookup?.takeIf { it.first == query }?.second
        applyState { copy(query = query, suggestions = cached ?: persistentListOf(), isLoading = cached == null && query.length >= MIN_QUERY_LENGTH) }
        queryState.value = query
    }

    @Immutable
    data class State(
        val query: String = "",
        val recentSearches: ImmutableList<SearchSuggestion> = persistentListOf(),
        val trends: ImmutableList<SearchSuggestion> = persistentListOf(),
        val trendTitle: String = "",
        val suggestions: ImmutableList<SearchSuggestion> = persistentListOf(),
        val isLoading: Boolean = false,
    )

    companion object {
        private const val MIN_QUERY_LENGTH = 3
    }
}
