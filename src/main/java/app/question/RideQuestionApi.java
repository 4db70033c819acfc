/*
 * Retrofit endpoints for a per-ride question, both on the path
 * v2/rating/gallaRo/question/{rideId}. GET reads a RideQuestionContainerDto and POST submits an
 * answer; each suspends and yields an ApiResponse.
 */
package app.question;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import taxi.tap30.api.ApiResponse;
import taxi.tap30.passenger.ui.RideQuestionContainerDto;
import taxi.tap30.passenger.ui.RideQuestionDto;
import taxi.tap30.passenger.ui.SubmitRideQuestion;

import kotlin.coroutines.Continuation;

public interface RideQuestionApi {
    @GET("v2/rating/gallaRo/question/{rideId}")
    Object getInRideQuestion(@Path("rideId") String str, Continuation<? super ApiResponse<RideQuestionContainerDto>> continuation);
    /**
     * Same URL as the GET; only the method, the SubmitRideQuestion body and the RideQuestionDto
     * reply type differ.
     */
    @POST("v2/rating/gallaRo/question/{rideId}")
    Object sendInRideQuestion(@Path("rideId") String str, @Body SubmitRideQuestion submitRideQuestion, Continuation<? super ApiResponse<RideQuestionDto>> continuation);
}
