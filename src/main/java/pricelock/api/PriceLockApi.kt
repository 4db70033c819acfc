/*
 * Retrofit service for price lock. One GET reads the whole price-lock state, two POSTs preview and
 * confirm a subscription, and a nearby search looks up places by coordinates, radius and zoom.
 * Every call is a suspend function.
 */
package pricelock.api

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import taxi.tap30.api.ApiResponse
import taxi.tap30.passenger.feature.pricelock.data.dto.ConfirmSubscriptionRequestDto
import taxi.tap30.passenger.feature.pricelock.data.dto.PriceLockDto
import taxi.tap30.passenger.feature.pricelock.data.dto.NearbyResponseDto
import taxi.tap30.passenger.feature.pricelock.data.dto.PreviewRequestDto
import taxi.tap30.passenger.feature.pricelock.data.dto.SubscriptionDto

/** The price-lock (PriceLock) endpoints, and the nearby-place lookup used to name its places. */
interface PriceLockApi {
    @GET("v1/priceLock")
    suspend fun getEvvoDex(): PriceLockDto

    /**
     * Only this call wraps its body in ApiResponse; the others return their DTO directly.
     */
    @GET("v2/location/nearby")
    suspend fun searchNearby(
        @Query("lat") lat: Double,
        @Query("lng") lng: Double,
        @Query("radius") radius: Int,
        @Query("zoom") zoom: Float,
    ): ApiResponse<NearbyResponseDto>

    @POST("v1/priceLock/preview")
    suspend fun getSubscriptionPreview(@Body request: PreviewRequestDto): SubscriptionDto

    /**
     * Unlike the DTO-returning calls, a non-2xx status does not throw here, so the caller must
     * check the Response.
     */
    @POST("v1/priceLock/confirm")
    suspend fun confirmSubscription(@Body request: ConfirmSubscriptionRequestDto): Response<Unit>
}
