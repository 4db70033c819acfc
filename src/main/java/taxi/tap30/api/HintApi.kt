package taxi.tap30.api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * Every hint endpoint is under v2.1, unlike the v2 APIs beside it.
 */
interface HintApi {
    @GET(value = "v2.1/support/tutorial/hint")
    suspend fun getHints(): ApiResponse<GetHintsDto>

    @POST(value = "v2.1/support/tutorial/hint/view")
    suspend fun viewHints(@Body() viewHintsRequest: ViewHintsRequest): ApiResponse<VoidDto>

    /**
     * Retrofit URL-encodes key into the path. Each call fulfills the single hint named by key.
     */
    @PUT(value = "v2.1/support/tutorial/hint/{key}/fulfill")
    suspend fun fulfillHints(@Path(value = "key") key: String): ApiResponse<VoidDto>
}
