package search.mapper

import kotlin.Result

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

import taxi.tap30.api.ApiResponse
import taxi.tap30.api.VoidDto
import taxi.tap30.passenger.search.api.SearchCityResultDto
import taxi.tap30.passenger.search.domain.model.ApproveSearchRequest
import taxi.tap30.passenger.search.domain.model.SearchCityRequest
import taxi.tap30.passenger.search.domain.model.SearchRequest
import taxi.tap30.passenger.search.domain.model.SearchResultDto
import taxi.tap30.passenger.search.domain.model.SelectSearchRequest

/**
 * Retrofit endpoints as suspending calls, each taking the Continuation as its last parameter.
 * search also sends its mode as a query parameter next to the body.
 */
interface SearchService {
    @POST("v2.2/search")
    suspend fun search(@Query("mode") mode: String, @Body searchRequestBody: SearchRequest): ApiResponse<SearchResultDto>

    /**
     * Unlike search, the response comes wrapped in kotlin.Result.
     */
    @POST("v2.2/search/city")
    suspend fun searchCity(@Body searchCityRequest: SearchCityRequest): Result<ApiResponse<SearchCityResultDto>>

    /**
     * The approve and select feedback calls answer with VoidDto only.
     */
    @POST("v2.2/search/feedback/approve")
    suspend fun approveSearch(@Body approveSearch: ApproveSearchRequest): VoidDto

    @POST("v2.2/search/feedback/select")
    suspend fun selectSearch(@Body searchQuery: SelectSearchRequest): VoidDto
}
