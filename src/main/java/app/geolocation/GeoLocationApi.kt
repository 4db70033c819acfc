package app.geolocation

import retrofit2.http.Body
import retrofit2.http.POST

import taxi.tap30.passenger.geolocation.api.dto.geolocate.GeoLocationRequestDto
import taxi.tap30.passenger.geolocation.api.dto.geolocate.GeoLocationResponseDto

interface GeoLocationApi {
    /**
     * Retrofit suspend call. The Continuation receives the response DTO when the POST completes.
     */
    @POST("v3/geolocation/geolocate")
    suspend fun getGeoLocation(@Body request: GeoLocationRequestDto): GeoLocationResponseDto
}
