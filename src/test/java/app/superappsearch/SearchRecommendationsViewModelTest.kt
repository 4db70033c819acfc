/*
 * Drives SearchRecommendationsViewModel through the real SuperAppSearchRepository against an
 * in-memory SuperAppSearchApi. After each call it waits on the main looper until the state shows
 * the expected change. The fake api records every suggestion query in asked, so a test can check
 * which queries were sent and in what order. Its getTabs and search throw
 * UnsupportedOperationException, so neither is expected on these paths. The first test needs
 * recent searches and trends before any typing. The second test repeats a query.
 */
package app.superappsearch

import app.dispatch.coroutineDispatcherProvider
import app.testing.awaitOnMainLooper
import superappsearchapi.SuperAppSearchApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import taxi.tap30.passenger.feature.superapp.superappsearch.data.model.GetTrendsResponseDto
import taxi.tap30.passenger.feature.superapp.superappsearch.data.model.SearchChipDto
import taxi.tap30.passenger.feature.superapp.superappsearch.data.model.SearchHistoryResponseDto
import taxi.tap30.passenger.feature.superapp.superappsearch.data.model.SearchTabsConfigResponseDto
import taxi.tap30.passenger.feature.superapp.superappsearch.data.model.SuggestResponseDto
import taxi.tap30.passenger.feature.superapp.superappsearch.data.model.SuggestionDto
import taxi.tap30.passenger.feature.superapp.superappsearch.data.model.SuperAppSearchResponseDto
import zaldeNor.repository.SuperAppSearchRepository

/** The header's search page: recent searches and trends show at once, a typed query lists its suggestions, a pick is searched in turn. */
@RunWith(RobolectricTestRunner::class)
class SearchRecommendationsViewModelTest {

    /**
     * JUnit makes a new instance of the class for each test method, so this list starts empty in
     * each test even though both tests share the field.
     */
    private val asked = mutableListOf<String>()

    private val api = object : SuperAppSearchApi {
        override suspend fun getRecentSearches() = Result.success(SearchHistoryResponseDto(listOf("kabab")))
        override suspend fun getSuggestions(query: String, userLat: Double?, userLng: Double?): Result<SuggestResponseDto> {
            asked += query
            // The true argument is ignoreCase. "pizz" therefore keeps all three names in this
            // order, while "Margherita pizza" keeps only itself.
            val names = listOf("Napoli Pizza", "Margherita pizza", "Pepperoni pizza").filter { it.contains(query, true) }
            return Result.success(SuggestResponseDto(names.map { SuggestionDto(it, "FOOD", "Food") }))
        }
        override suspend fun getTabs(): Result<SearchTabsConfigResponseDto> = throw UnsupportedOperationException()
        // Gives exactly one trend chip, "pizza", which the first test expects as the whole trends
        // list.
        override suspend fun getTrends(userLat: Double?, userLng: Double?) = Result.success(GetTrendsResponseDto("", listOf(SearchChipDto("pizza"))))
        override suspend fun search(query: String, venture: String, filters: List<String>, page: Int, size: Int, userLat: Double?, userLng: Double?): Result<SuperAppSearchResponseDto> =
            throw UnsupportedOperationException()
    }

    @Test
    fun aTypedQueryListsItsSuggestionsAndAPickIsLookedUpInTurn() {
        val viewModel = SearchRecommendationsViewModel(SuperAppSearchRepository(api), coroutineDispatcherProvider())
        // Both lists must match before the loop stops. Otherwise awaitOnMainLooper gives false
        // after five seconds and the assertTrue fails.
        assertTrue(awaitOnMainLooper { viewModel.currentState.recentSearches.map { it.title } == listOf("kabab") && viewModel.currentState.trends.map { it.query } == listOf("pizza") })

        viewModel.updateQuery("pizz")
        assertTrue(awaitOnMainLooper { viewModel.currentState.suggestions.isNotEmpty() })
        // The order is the fake's list order, because filtering keeps order and nothing here
        // sorts.
        assertEquals(listOf("Napoli Pizza", "Margherita pizza", "Pepperoni pizza"), viewModel.currentState.suggestions.map { it.title })

        // Picking the second suggestion must send a new suggestion request with its query. The
        // filter then leaves a single name, and asked shows the typed text followed by the picked
        // one.
        viewModel.selectRecommendation(viewModel.currentState.suggestions[1].query)
        assertTrue(awaitOnMainLooper { viewModel.currentState.suggestions.map { it.title } == listOf("Margherita pizza") })
        assertEquals(listOf("pizz", "Margherita pizza"), asked)
    }

    @Test
    fun theSameQueryTypedAgainShowsItsSuggestionsOnceMore() {
        val viewModel = SearchRecommendationsViewModel(SuperAppSearchRepository(api), coroutineDispatcherProvider())
        viewModel.updateQuery("pizz")
        assertTrue(awaitOnMainLooper { viewModel.currentState.suggestions.isNotEmpty() })

        viewModel.updateQuery("pizz")
        // The same text typed twice must still end with all three suggestions and loading off, not
        // with an empty or stuck state.
        assertTrue(awaitOnMainLooper { viewModel.currentState.suggestions.size == 3 && !viewModel.currentState.isLoading })
    }
}
