/*
 * Retrofit interface with a single PUT call that sends a SubmitEditRequestReplyDto body to a
 * ride's edit-request review path.
 */
package app.galrivan.api;

import ir.sollafen.galrivan.api.dto.SubmitChangeRideParametersReplyResponseDto;
import ir.sollafen.galrivan.api.dto.SubmitEditRequestReplyDto;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface GalriVanApi {
    /**
     * rideId fills the path segment, and Retrofit rejects a null path value.
     */
    @PUT("v3/ride-flow/{rideId}/editRequest/review")
    Object submitChangeRideParametersReply(@Path("rideId") String rideId, @Body SubmitEditRequestReplyDto submitEditRequestReplyDto, Continuation<? super SubmitChangeRideParametersReplyResponseDto> continuation);
}
