package app.question

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

import taxi.tap30.api.ApiResponse
import taxi.tap30.passenger.ui.RideQuestionContainerDto
import taxi.tap30.passenger.ui.RideQuestionDto
import taxi.tap30.passenger.ui.SubmitRideQuestion

/**
 * Both calls share the same path and differ only by HTTP verb. The ride id is placed into the
 * {rideId} path segment.
 */
interface RideQuestionApi {
    @GET("v2/rating/gallaRo/question/{rideId}")
    suspend fun getInRideQuestion(@Path("rideId") str: String): ApiResponse<RideQuestionContainerDto>

    @POST("v2/rating/gallaRo/question/{rideId}")
    suspend fun sendInRideQuestion(@Path("rideId") str: String, @Body submitRideQuestion: SubmitRideQuestion): ApiResponse<RideQuestionDto>
}
