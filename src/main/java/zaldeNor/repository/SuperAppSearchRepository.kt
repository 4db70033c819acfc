/*
 * Wraps the search API calls and turns each successful response into the app's domain types. Each
 * method makes exactly one API call and converts only the success value, so a failed call is
 * returned as the same failure. No state is kept between calls, so they can run in any order.
 */
package zaldeNor.repository

import app.model.FilterOption
import app.model.SearchChip
import app.model.SuperAppSearchRequest
import app.model.SuperAppSearchResponse
import app.model.Suggestion
import app.model.Tab
import superapp.superappsearch.mapper.toSuperAppSearchResponseDomain
import superappsearchapi.SuperAppSearchApi

class SuperAppSearchRepository(private val api: SuperAppSearchApi) {

    suspend fun getRecentSearches(): Result<List<String>> =
        api.getRecentSearches().map { it.queries }

    /**
     * Each tab and each of its filters is rebuilt in the order the API sent them, so the UI sees
     * the server's order.
     */
    suspend fun getTabs(): Result<List<Tab>> =
        api.getTabs().map { dto ->
            dto.tabs.map { tabDto ->
                Tab(
                    venture = tabDto.venture,
                    title = tabDto.title,
                    filters = tabDto.filters.map { FilterOption(it.filterType, it.title) }
                )
            }
        }

    /**
     * The pair holds the trends section title first and its chips second; null coordinates go to
     * the API as they are.
     */
    suspend fun getTrends(lat: Double?, lng: Double?): Result<Pair<String, List<SearchChip>>> =
        api.getTrends(lat, lng).map { dto ->
            Pair(dto.title, dto.chips.map { SearchChip(it.query, it.iconUrl) })
        }

    suspend fun getSuggestions(query: String, lat: Double?, lng: Double?): Result<List<Suggestion>> =
        api.getSuggestions(query, lat, lng).map { dto ->
            dto.suggestions.map { Suggestion(it.text, it.venture, it.ventureFa) }
        }

    /**
     * Every request field is passed by name, and turning the response into domain types is left to
     * toSuperAppSearchResponseDomain.
     */
    suspend fun search(request: SuperAppSearchRequest): Result<SuperAppSearchResponse> =
        api.search(
            query = request.query,
            venture = request.venture,
            filters = request.filters,
            page = request.page,
            size = request.size,
            userLat = request.userLat,
            userLng = request.userLng
        ).map { it.toSuperAppSearchResponseDomain() }
}
