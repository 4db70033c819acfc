package app.ridepreview.api

import retrofit2.http.Body
import retrofit2.http.POST

import taxi.tap30.passenger.ridepreview.data.model.LocationLookupBodyDto
import taxi.tap30.passenger.ridepreview.data.model.LocationLookupResponseDto

interface PolygonLookupApi {
    /**
     * This is a suspend Retrofit call. The response DTO is returned directly, not wrapped in
     * ApiResponse.
     */
    @POST("v3/search/polygon-of-interest/lookup")
    suspend fun lookup(@Body requestBody: LocationLookupBodyDto): LocationLookupResponseDto
}
