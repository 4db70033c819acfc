package app.superapp.search

import kotlin.Result

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Query

import taxi.tap30.api.ApiResponse
import taxi.tap30.passenger.feature.superapp.superappsearch.data.model.SearchHistoryResponseDto
import taxi.tap30.passenger.feature.superapp.superappsearch.data.model.SearchResponseDto
import taxi.tap30.passenger.feature.superapp.superappsearch.data.model.SelectRequestDto
import taxi.tap30.passenger.feature.superapp.superappsearch.data.model.SelectResponseDto

interface SearchApi {
    /**
     * Suspend search request. Retrofit drops a null userLat, userLng or category from the query
     * string. Size and page are primitives and are always sent.
     */
    @GET("v3/superApp/search")
    suspend fun search(@Query("query") query: String, @Query("user_lat") userLat: Double, @Query("user_lng") userLng: Double, @Query("category") category: String?, @Query("size") size: Int, @Query("page") page: Int): Result<SearchResponseDto>

    /**
     * Sends the selected item as the PUT body. The reply comes back wrapped in both Result and
     * ApiResponse.
     */
    @PUT("v3/superApp/search/select")
    suspend fun select(@Body requestDto: SelectRequestDto): Result<ApiResponse<SelectResponseDto>>

    @GET("v3/superApp/search/recent")
    suspend fun getRecentSearches(): Result<SearchHistoryResponseDto>
}
