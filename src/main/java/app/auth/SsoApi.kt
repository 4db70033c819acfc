package app.auth

import kotlin.Result
import kotlin.Unit

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

import taxi.tap30.passenger.feature.auth.SsoBaseRequestDto
import taxi.tap30.passenger.feature.auth.SsoResponseDto

interface SsoApi {
    /**
     * Both calls return a kotlin Result, so callers unwrap a Result rather than a Retrofit
     * Response.
     */
    @GET("v1/sso-user/oidc/logout")
    suspend fun logoutSso(): Result<Unit>

    @POST("v1/sso-user/auth")
    suspend fun ssoRequest(@Body bodyModel: SsoBaseRequestDto): Result<SsoResponseDto>
}
