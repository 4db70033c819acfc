/*
 * Declares Retrofit endpoints for the older super-app search under v3/superApp/search: recent
 * searches, a paged query search, and a select call. Each method is a suspending call that returns
 * its response wrapped in Result.
 */
package bralavia

import kotlin.Result

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Query

import taxi.tap30.api.ApiResponse
import taxi.tap30.passenger.feature.superapp.zaldenor.data.model.OldSearchHistoryResponseDto
import taxi.tap30.passenger.feature.superapp.zaldenor.data.model.OldSearchResponseDto
import taxi.tap30.passenger.feature.superapp.zaldenor.data.model.OldSelectRequestDto
import taxi.tap30.passenger.feature.superapp.zaldenor.data.model.OldSelectResponseDto

interface OldBralaVia {
    @GET("v3/superApp/search/recent")
    suspend fun getRecentSearches(): Result<OldSearchHistoryResponseDto>

    /**
     * userLat and userLng are boxed Double, so either may be null, and Retrofit leaves a null
     * query parameter out of the URL. size and page are primitive ints, so they are always sent.
     */
    @GET("v3/superApp/search")
    suspend fun search(@Query("query") query: String, @Query("user_lat") userLat: Double, @Query("user_lng") userLng: Double, @Query("category") category: String, @Query("size") size: Int, @Query("page") page: Int): Result<OldSearchResponseDto>

    /**
     * Select is the only PUT and sends its request as the JSON body. Its response is also wrapped
     * in ApiResponse inside the Result.
     */
    @PUT("v3/superApp/search/select")
    suspend fun select(@Body oldSelectRequestDto: OldSelectRequestDto): Result<ApiResponse<OldSelectResponseDto>>
}
