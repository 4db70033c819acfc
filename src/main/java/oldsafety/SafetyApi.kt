package oldsafety

import retrofit2.http.Body
import retrofit2.http.POST
import taxi.tap30.api.ApiResponse
import taxi.tap30.passenger.domain.entity.ActiveSafety
import taxi.tap30.passenger.ui.safetyv2.models.SendUserLocationRequest

/**
 * The older safety endpoints: start a safety request and report the user's location during it.
 */
interface SafetyApi {
    @POST("v2/safety/passenger")
    suspend fun requestOldSafety(): ApiResponse<ActiveSafety>

    @POST("v2/safety/passenger/location")
    suspend fun sendUserLocation(@Body request: SendUserLocationRequest): ApiResponse<Any?>
}
