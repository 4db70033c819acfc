package superappsearch.data

import app.deliverto.LocationSearchRepository
import app.places.model.SearchRequestWithLocation
import app.places.model.SearchResponse as SearchResponse2
import app.places.model.SelectRequest
import app.superapp.search.SearchApi
import superappsearch.mapper.toDomain
import superappsearch.mapper.toDto

class SuperAppSearchRepositoryImpl(private val api: SearchApi) : LocationSearchRepository {
    /**
     * API failures stay as failed Results, and only a successful response is reduced to its query
     * list.
     */
    override suspend fun getRecentSearches(): Result<List<String>> =
        api.getRecentSearches().map { it.queries }

    override suspend fun search(request: SearchRequestWithLocation): Result<SearchResponse2> =
        api
            .search(
                request.query,
                request.userLat,
                request.userLng,
                request.category,
                request.size,
                request.page
            )
            .map { it.toDomain() }

    override suspend fun select(request: SelectRequest): Result<Boolean> {
        val dto = request.toDto()
        // Success carries the result field of the response data, which can itself be false.
        return api.select(dto).map { it.data.result }
    }
}
