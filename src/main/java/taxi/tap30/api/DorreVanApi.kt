package taxi.tap30.api

import retrofit2.http.GET
import retrofit2.http.Path

interface DorreVanApi {
    /**
     * Retrofit URL-encodes rideId into the path.
     */
    @GET(value = "v2/torvaVex/dorreVan/{rideId}")
    suspend fun getDorreVanPrice(@Path(value = "rideId") rideId: String): ApiResponse<DorreVanPriceResponseDto>
}
