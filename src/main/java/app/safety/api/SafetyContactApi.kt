package app.safety.api

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

import taxi.tap30.api.ApiResponse
import taxi.tap30.passenger.domain.entity.ActiveSafety
import taxi.tap30.passenger.safety.api.dto.SafetyContactRequest
import taxi.tap30.passenger.safety.api.dto.SafetyOptionRequest
import taxi.tap30.passenger.safety.api.dto.SafetyRequestBodyDto
import taxi.tap30.passenger.safety.api.dto.AutoShareSettingResponse

/**
 * These are suspend functions: the Continuation is the hidden last parameter. All four contact
 * calls return AutoShareSettingResponse wrapped in ApiResponse.
 */
interface SafetyContactApi {
    @GET("v2/safety/contacts")
    suspend fun getAutoShareSetting(): ApiResponse<AutoShareSettingResponse>

    @POST("v2/safety/contacts")
    suspend fun addSafetyContact(@Body request: SafetyContactRequest): ApiResponse<AutoShareSettingResponse>

    /**
     * Retrofit percent-encodes contactId into the path segment.
     */
    @DELETE("v2/safety/contacts/{contactId}")
    suspend fun deleteSafetyContact(@Path("contactId") contactId: String): ApiResponse<AutoShareSettingResponse>

    @PUT("v2/safety/contacts/options")
    suspend fun changeSafetyContactOption(@Body request: SafetyOptionRequest): ApiResponse<AutoShareSettingResponse>

    /**
     * This call uses the v3 path and returns ActiveSafety without the ApiResponse wrapper.
     */
    @POST("v3/safety/passenger")
    suspend fun requestSafety(@Body request: SafetyRequestBodyDto): ActiveSafety
}
