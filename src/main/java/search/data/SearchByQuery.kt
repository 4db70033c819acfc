package search.data

import app.search2.SearchRequest
import app.search4.SearchItem
import domain.ApiService

/**
 * Searches places for the typed query (no location is sent); an empty query gives the recent items.
 */
class SearchByQuery(
    private val apiService: ApiService,
) {
    suspend fun execute(query: String): Result<List<SearchItem>> = apiService.search(SearchRequest(query = query, location = null))
}
