package app.auth

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT

import taxi.tap30.api.ApiResponse
import taxi.tap30.api.CompleteRegistrationRequestDto
import taxi.tap30.api.CompleteRegistrationResponseDto
import taxi.tap30.api.RegisterOrLoginRequestDto
import taxi.tap30.api.RegisterOrLoginResponseDto
import taxi.tap30.passenger.feature.auth.ConfirmPhoneNumberRequestDto

interface AuthApi {
    /**
     * Each endpoint has its own API version in the path, so changing one path leaves the others
     * untouched.
     */
    @PUT("v2/user")
    suspend fun completeRegistration(@Body request: CompleteRegistrationRequestDto): ApiResponse<CompleteRegistrationResponseDto>

    @POST("v2.4/user/confirm")
    suspend fun confirm(@Body body: ConfirmPhoneNumberRequestDto): Response<ApiResponse<Any>>

    @POST("v2.2/user")
    suspend fun login(@Body body: RegisterOrLoginRequestDto): ApiResponse<RegisterOrLoginResponseDto>
}
