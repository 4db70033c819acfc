/*
 * Declares a Retrofit call that POSTs a geolocation request body to the geolocate endpoint as a
 * Kotlin suspend function that resumes with the response DTO.
 */
package app.geolocation;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.POST;

import taxi.tap30.passenger.geolocation.api.dto.geolocate.GeoLocationRequestDto;
import taxi.tap30.passenger.geolocation.api.dto.geolocate.GeoLocationResponseDto;

public interface GeoLocationApi {
    @POST("v3/geolocation/geolocate")
    Object getGeoLocation(@Body GeoLocationRequestDto request, Continuation<? super GeoLocationResponseDto> continuation);
}
