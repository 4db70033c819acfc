/*
 * Retrofit service with two calls for a ride, where rideId fills the path segment. POST requests a
 * secure call, and PUT sends a call-preference body. Each method takes a Continuation, so Kotlin
 * callers suspend until the response DTO arrives.
 */
package norvemex;

import ir.sollafen.call.api.dto.CallPreferenceBodyDto;
import ir.sollafen.call.api.dto.CallPreferenceResponseDto;
import ir.sollafen.call.api.dto.SecureCallResponseDto;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface DriverCallApi {
    @POST("v3/ride-flow/{rideId}/call")
    Object secureCall(@Path("rideId") String rideId, Continuation<? super SecureCallResponseDto> continuation);

    @PUT("v3/ride-flow/{rideId}/callPreference")
    Object changeCallPreference(@Path("rideId") String rideId, @Body CallPreferenceBodyDto callPreferenceBodyDto, Continuation<? super CallPreferenceResponseDto> continuation);
}
