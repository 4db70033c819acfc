package app.editridereview

import ir.sollafen.editridereview.api.dto.SubmitChangeRideParametersReplyResponseDto
import ir.sollafen.editridereview.api.dto.SubmitEditRequestReplyDto

import retrofit2.http.Body
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * Retrofit resolves this relative path against the configured base URL and URL-encodes rideId into
 * its path segment. A null rideId is rejected when the call is made.
 */
interface EditReplyApi {
    @PUT("v3/ride-flow/{rideId}/editRequest/review")
    suspend fun submitChangeRideParametersReply(@Path("rideId") str: String, @Body submitEditRequestReplyDto: SubmitEditRequestReplyDto): SubmitChangeRideParametersReplyResponseDto
}
