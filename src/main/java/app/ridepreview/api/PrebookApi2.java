/*
 * Declares Retrofit suspend endpoints for pre-booked rides. They fetch the current pre-book
 * request, create one for a service key, and cancel one by service key and request id.
 */
package app.ridepreview.api;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import taxi.tap30.passenger.ridepreview.data.api.dto.prebook.PreBookRideRequestDto;
import taxi.tap30.passenger.ridepreview.data.api.dto.prebook.PrebookRequestResponseDto;

public interface PrebookApi2 {

   @GET("v3/pre-book/request")
   public Object getPrebookRequest(Continuation<? super PrebookRequestResponseDto> p1);

   /**
    * serviceKey fills the {service_key} segment; with Unit as the result type, any response body
    * is discarded.
    */
   @POST("v3/pre-book/{service_key}/request")
   public Object requestPrebookRide(@Path("service_key") String serviceKey, @Body PreBookRideRequestDto requestBody, Continuation<? super Unit> p2);

   @DELETE("v3/pre-book/{service_key}/request/{request_id} ")
   public Object cancelPrebookRequest(@Path("service_key") String serviceKey, @Path("request_id") String requestId, Continuation<? super Unit> p2);
}
