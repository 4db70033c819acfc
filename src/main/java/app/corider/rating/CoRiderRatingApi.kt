/*
 * Declares three suspending Retrofit calls, with paths relative to the client's base URL. One
 * fetches the pending question by ride id, one posts an answer as the request body, and one
 * dismisses a question named by two ride ids.
 */
package app.corider.rating

import passenger.feature.nps.coriderjustice.api.dto.SubmitCoRiderRatingAnswerBodyDto
import passenger.feature.nps.coriderjustice.api.dto.CoRiderRatingQuestionResponseDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Co-rider rating (CoRiderJustice): the pending question for a ride, its answer, and its dismissal.
 */
interface CoRiderRatingApi {
    @GET("v1/co-rider-rating/{rideUId}/question")
    suspend fun getCoRiderRatingQuestion(@Path("rideUId") rideUId: String): CoRiderRatingQuestionResponseDto

    @POST("v1/co-rider-rating/answer")
    suspend fun submitCoRiderRatingAnswer(@Body body: SubmitCoRiderRatingAnswerBodyDto)

    /**
     * Both ids travel in the path, so this POST sends no body.
     */
    @POST("v1/co-rider-rating/{rideUId}/dismiss/{rateeRideUId}")
    suspend fun dismissCoRiderRatingQuestion(
        @Path("rideUId") rideUId: String,
        @Path("rateeRideUId") rateeRideUId: String,
    )
}
