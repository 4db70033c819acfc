/*
 * Retrofit endpoints for a user's saved riders: create, delete and list them.
 */
package rideforothers;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import taxi.tap30.passenger.ridepreview.rideforothers.model.NewRiderDto;
import taxi.tap30.passenger.ridepreview.rideforothers.model.RiderListResponseDto;
import taxi.tap30.passenger.ridepreview.rideforothers.model.RiderResponseDto;

public interface RiderApi {
    /**
     * Sends the new rider as the request body and returns the created rider.
     */
    @POST("v3/ride-request/riders")
    Object createRider(@Body NewRiderDto request, Continuation<? super RiderResponseDto> continuation);

    /**
     * The id fills the {id} path segment, and Retrofit URL-encodes it by default.
     */
    @DELETE("v3/ride-request/riders/{id}")
    Object deleteRider(@Path("id") String id, Continuation<? super Unit> continuation);

    /**
     * Needs no arguments and returns every rider in a single response.
     */
    @GET("v3/ride-request/riders")
    Object fetchRiderList(Continuation<? super RiderListResponseDto> continuation);
}
