package app.splash3

import retrofit2.http.Body
import retrofit2.http.POST
import taxi.tap30.api.ApiResponse
import taxi.tap30.api.VoidDto
import taxi.tap30.passenger.feature.splash.ApproveTacRequestDto

/**
 * Accepting the terms and conditions of the given version.
 */
interface TacApi {
    @POST("v2/user/tac")
    suspend fun approveTac(@Body request: ApproveTacRequestDto): ApiResponse<VoidDto>
}
