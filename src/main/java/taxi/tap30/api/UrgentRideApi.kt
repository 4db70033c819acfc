/*
 * One suspending GET that returns the wrapped price DTO for the ride whose id fills the path.
 */
package taxi.tap30.api

import retrofit2.http.GET
import retrofit2.http.Path

interface UrgentRideApi {
    /**
     * Retrofit URL-encodes rideId into the path.
     */
    @GET(value = "v2/torvaVex/dorreVan/{rideId}")
    suspend fun getUrgentRidePrice(@Path(value = "rideId") rideId: String): ApiResponse<UrgentRidePriceResponseDto>
}
