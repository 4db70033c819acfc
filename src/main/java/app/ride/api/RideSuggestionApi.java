/*
 * Declares three Retrofit GET calls to smartLocation endpoints, each sending coordinates as query
 * parameters and delivering a response DTO through a continuation.
 */
package app.ride.api;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;
import retrofit2.http.Query;

import taxi.tap30.riderequest.data.api.dto.DestinationSuggestionResponseDto;
import taxi.tap30.riderequest.data.api.dto.OriginSuggestionResponseDto;
import taxi.tap30.riderequest.data.api.dto.RideSuggestionResponseDto;

public interface RideSuggestionApi  {
    /**
     * Boxed Double and Float allow null, and Retrofit leaves a null query parameter out of the
     * URL.
     */
    @GET("v3/smartLocation/suggestRide")
    Object getRideSuggestions(@Query("latitude") Double latitude, @Query("longitude") Double longitude, @Query("radius") Float radius, Continuation<? super RideSuggestionResponseDto> continuation);

    @GET("v3/smartLocation/suggestOrigin")
    Object getOriginSuggestions(@Query("latitude") Double latitude, @Query("longitude") Double longitude, @Query("radius") Float radius, @Query("speed") Float speed, Continuation<? super OriginSuggestionResponseDto> continuation);

    /**
     * Primitive doubles mean both coordinates are always sent, and no radius or speed is passed.
     */
    @GET("v3/smartLocation/suggestDestination")
    Object getDestinationSuggestions(@Query("latitude") double latitude, @Query("longitude") double longitude, Continuation<? super DestinationSuggestionResponseDto> continuation);
}
