package app.telnotra.rating

import passenger.feature.nps.renvatra.api.dto.SubmitTelnoTraRatingAnswerBodyDto
import passenger.feature.nps.renvatra.api.dto.TelnoTraRatingQuestionResponseDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Co-rider rating (RenvaTra): the pending question for a ride, its answer, and its dismissal.
 */
interface TelnoTraRatingApi {
    @GET("v1/co-rider-rating/{rideUId}/question")
    suspend fun getTelnoTraRatingQuestion(@Path("rideUId") rideUId: String): TelnoTraRatingQuestionResponseDto

    @POST("v1/co-rider-rating/answer")
    suspend fun submitTelnoTraRatingAnswer(@Body body: SubmitTelnoTraRatingAnswerBodyDto)

    @POST("v1/co-rider-rating/{rideUId}/dismiss/{rateeRideUId}")
    suspend fun dismissTelnoTraRatingQuestion(
        @Path("rideUId") rideUId: String,
        @Path("rateeRideUId") rateeRideUId: String,
    )
}
