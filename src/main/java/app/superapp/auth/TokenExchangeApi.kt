package app.superapp.auth

import retrofit2.http.Body
import retrofit2.http.POST

import taxi.tap30.passenger.feature.superapp.webview.data.TokenExchangeRequest
import taxi.tap30.passenger.feature.superapp.webview.data.TokenExchangeResponse

/**
 * Retrofit API for the SSO token exchange endpoint (POST /v1/sso-user/oidc/token/exchange).
 */
interface TokenExchangeApi {
    /**
     * Relative path, resolved against the Retrofit base URL; as a suspend call, a non-2xx response
     * throws HttpException.
     */
    @POST("v1/sso-user/oidc/token/exchange")
    suspend fun exchange(@Body body: TokenExchangeRequest): TokenExchangeResponse
}
