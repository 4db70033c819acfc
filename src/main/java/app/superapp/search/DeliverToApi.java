/*
 * Retrofit declaration of one suspending GET call that sends a coordinate pair as query parameters
 * and returns the decoded suggestion response.
 */
package app.superapp.search;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;
import retrofit2.http.Query;

import taxi.tap30.passenger.feature.superapp.superappsearch.data.model.GetDeliverToSuggestionResponseDto;

/**
 * API interface for the deliver-to suggestions endpoint.
 */
public interface DeliverToApi {

    /**
     * The coordinates are boxed Doubles, so callers may pass null; Retrofit leaves a null query
     * parameter out of the URL.
     */
    @GET("v3/location/deliver-to")
    Object getDeliverToSuggestion(
            @Query("latitude") Double latitude,
            @Query("longitude") Double longitude,
            Continuation<? super GetDeliverToSuggestionResponseDto> continuation
    );
}
