package app.deliverto

import kotlin.Result

import app.places.model.SearchRequestWithLocation
import app.places.model.SelectRequest
import app.places.model.SearchResponse as SearchResponse2

/**
 * Repository interface for performing location-based searches.
 * This interface provides methods to retrieve recent search history and
 * execute location-based search queries. The search methods are
 * suspend functions to support coroutine-based asynchronous operations.
 */
interface LocationSearchRepository {
    /**
     * Retrieves the list of recent search queries.
     */
    suspend fun getRecentSearches(): Result<List<String>>

    /**
     * Performs a location-based search operation.
     * This method takes a search request that includes the query string and location
     * information, then returns matching results.
     *
     * @param request  The search request containing the query and location parameters.
     */
    suspend fun search(request: SearchRequestWithLocation): Result<SearchResponse2>

    /**
     * Selects a specific location from search results.
     */
    suspend fun select(request: SelectRequest): Result<Boolean>
}
