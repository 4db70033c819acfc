package norvemex

import ir.sollafen.call.api.dto.CallPreferenceBodyDto
import ir.sollafen.call.api.dto.CallPreferenceResponseDto
import ir.sollafen.call.api.dto.SecureCallResponseDto

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface DriverCallApi {
    /**
     * Suspend-style call: the result arrives through the Continuation, and rideId fills the path
     * segment.
     */
    @POST("v3/ride-flow/{rideId}/call")
    suspend fun secureCall(@Path("rideId") rideId: String): SecureCallResponseDto

    /**
     * Sends the preference DTO as the PUT request body for the given ride.
     */
    @PUT("v3/ride-flow/{rideId}/callPreference")
    suspend fun changeCallPreference(@Path("rideId") rideId: String, @Body callPreferenceBodyDto: CallPreferenceBodyDto): CallPreferenceResponseDto
}
