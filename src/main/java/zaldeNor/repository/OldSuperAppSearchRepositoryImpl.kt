/*
 * Adapts the search API to the repository interface by passing request fields straight through.
 * Each successful Result is mapped to a domain value, and failures pass through unchanged.
 */
package zaldeNor.repository

import app.model.OldSearchRequestWithLocation
import app.model.OldSearchResponse
import app.model.OldSelectRequest as SelectRequest
import superappsearchapi.OldSuperAppSearchApi
import superapp.superappsearch.mapper.toDomain
import superapp.superappsearch.mapper.toDto

class OldSuperAppSearchRepositoryImpl(private val api: OldSuperAppSearchApi) : OldSuperAppSearchRepository {
    override suspend fun getRecentSearches(): Result<List<String>> {
        // Only the queries list of the response is kept.
        return api.getRecentSearches().map { it.queries }
    }

    override suspend fun search(request: OldSearchRequestWithLocation): Result<OldSearchResponse> {
        return api.search(
            query = request.query,
            lat = request.userLat,
            lng = request.userLng,
            category = request.category,
            size = request.size,
            page = request.page
        ).map {
            it.toDomain()
        }
    }

    override suspend fun select(searchRequest: SelectRequest): Result<Boolean> {
        return api.select(searchRequest.toDto()).map {
            // The outcome is the nested result flag, so a call that succeeds can still yield
            // false.
            it.data.result
        }
    }
}
