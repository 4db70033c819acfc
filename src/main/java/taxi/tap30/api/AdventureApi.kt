/*
 * Retrofit suspend endpoints that fetch active or archived adventures page by page. Both take the
 * same page and limit query and return the same response type.
 */
package taxi.tap30.api

import retrofit2.http.GET
import retrofit2.http.Query

interface AdventureApi {

    @GET("v2.1/adventure/active")
    suspend fun getActiveAdventures(
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): ApiResponse<AdventureResponseDto>

    @GET("v2.1/adventure/archived")
    suspend fun getArchivedAdventures(
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): ApiResponse<AdventureResponseDto>
}
