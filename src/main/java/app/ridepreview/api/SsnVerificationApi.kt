package app.ridepreview.api

import retrofit2.http.Body
import retrofit2.http.PUT

import taxi.tap30.api.ApiResponse
import taxi.tap30.passenger.ridepreview.redesign.domain.dto.SsnVerificationRequest
import taxi.tap30.passenger.ridepreview.redesign.domain.dto.SsnVerificationResponse

interface SsnVerificationApi {
    /**
     * Sent as a PUT, not a POST. The response is wrapped in ApiResponse.
     */
    @PUT("v2/user/verifySsn")
    suspend fun verifySsn(@Body requestBody: SsnVerificationRequest): ApiResponse<SsnVerificationResponse>
}
