/*
 * Declares the Retrofit call that signs a user in with an SSO request.
 */
package app.auth

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

import taxi.tap30.api.ApiResponse
import taxi.tap30.api.UserSsoDto
import taxi.tap30.passenger.feature.auth.SsoUserRequestDto

interface SsoUserApi {
    /**
     * The result is wrapped in Response, so HTTP error codes don't throw and callers must check
     * them.
     */
    @POST("v2/user/sso/login")
    suspend fun user(@Body ssoUserRequestDto: SsoUserRequestDto): Response<ApiResponse<UserSsoDto>>
}
