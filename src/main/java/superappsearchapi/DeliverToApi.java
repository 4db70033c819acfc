/*
 * Declares a Retrofit GET that sends latitude and longitude as query parameters and suspends until
 * a GetDeliverToSuggestionResponseDto arrives, with no Result wrapper, so a failed call is not
 * returned as a value.
 */
package superappsearchapi;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;
import retrofit2.http.Query;

import taxi.tap30.passenger.feature.superapp.superappsearch.data.model.GetDeliverToSuggestionResponseDto;

public interface DeliverToApi {
    @GET("v3/location/deliver-to")
    Object getDeliverToSuggestion(@Query("latitude") Double latitude, @Query("longitude") Double longitude, Continuation<? super GetDeliverToSuggestionResponseDto> continuation);
}
