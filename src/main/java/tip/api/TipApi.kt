/*
 * Reads, cancels and submits a ride's tip over HTTP; every call suspends, so callers run it inside
 * a coroutine.
 */
package tip.api

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import taxi.tap30.api.ApiResponse
import taxi.tap30.passenger.datastore.feature.tip.SubmitTipRequestDto
import taxi.tap30.passenger.datastore.feature.tip.SubmittedTipResponse
import taxi.tap30.passenger.datastore.feature.tip.TipResponseDto

/**
 * Retrofit interface for tips. Each call returns the body wrapped in ApiResponse.
 */
interface TipApi {
    /**
     * Shares its path and response type with getTip; only the HTTP method differs.
     */
    @DELETE("v2/tip/{rideId}")
    suspend fun cancelTip(@Path("rideId") rideId: String): ApiResponse<TipResponseDto>

    @GET("v2/tip/{rideId}")
    suspend fun getTip(@Path("rideId") rideId: String): ApiResponse<TipResponseDto>

    /**
     * The path carries no ride id; only the request body is sent.
     */
    @POST("v2/tip")
    suspend fun submitTip(@Body request: SubmitTipRequestDto): ApiResponse<SubmittedTipResponse>
}
