/*
 * Retrofit interface with a single PUT call that sends a SubmitEditRequestReplyDto body to a
 * ride's edit-request review path.
 */
package app.editridereview.api;

import ir.sollafen.editridereview.api.dto.SubmitChangeRideParametersReplyResponseDto;
import ir.sollafen.editridereview.api.dto.SubmitEditRequestReplyDto;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface EditRideReviewApi {
    /**
     * rideId fills the path segment, and Retrofit rejects a null path value.
     */
    @PUT("v3/ride-flow/{rideId}/editRequest/review")
    Object submitChangeRideParametersReply(@Path("rideId") String rideId, @Body SubmitEditRequestReplyDto submitEditRequestReplyDto, Continuation<? super SubmitChangeRideParametersReplyResponseDto> continuation);
}
