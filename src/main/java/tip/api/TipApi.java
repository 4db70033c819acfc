/*
 * Retrofit interface for tips. Each method is a suspending call, as its trailing Continuation
 * shows, and returns the body wrapped in ApiResponse.
 */
package tip.api;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import taxi.tap30.api.ApiResponse;
import taxi.tap30.passenger.datastore.feature.tip.SubmitTipRequestDto;
import taxi.tap30.passenger.datastore.feature.tip.SubmittedTipResponse;
import taxi.tap30.passenger.datastore.feature.tip.TipResponseDto;

public interface TipApi {
    /**
     * DELETE and GET share the v2/tip/{rideId} path, with rideId substituted into it, so an id of
     * "42" requests v2/tip/42.
     */
    @DELETE("v2/tip/{rideId}")
    Object cancelTip(@Path("rideId") String rideId, Continuation<? super ApiResponse<TipResponseDto>> continuation);

    @GET("v2/tip/{rideId}")
    Object getTip(@Path("rideId") String rideId, Continuation<? super ApiResponse<TipResponseDto>> continuation);

    @POST("v2/tip")
    Object submitTip(@Body SubmitTipRequestDto request, Continuation<? super ApiResponse<SubmittedTipResponse>> continuation);
}
