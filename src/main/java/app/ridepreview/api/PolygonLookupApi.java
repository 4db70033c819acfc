/*
 * Declares a Retrofit suspend endpoint that posts a location lookup body to the
 * polygon-of-interest lookup path and returns the parsed response.
 */
package app.ridepreview.api;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.POST;

import taxi.tap30.passenger.ridepreview.data.model.LocationLookupBodyDto;
import taxi.tap30.passenger.ridepreview.data.model.LocationLookupResponseDto;

public interface PolygonLookupApi {

   @POST("v3/search/polygon-of-interest/lookup")
   public Object lookup(@Body LocationLookupBodyDto requestBody, Continuation<? super LocationLookupResponseDto> p1);
}
