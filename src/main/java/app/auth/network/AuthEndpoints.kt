package app.auth.network

import app.auth.RefreshTokenRepository
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Puts the session's access token on every request, and ends the session when the server turns
 * down the refresh token.
 */
class AuthEndpoints(
    private val sourceTokenRepository: RefreshTokenRepository,
    private val logOutHandler: LogOutHandler,
) : AuthInterceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val accessToken = sourceTokenRepository.accessToken
        // A header the caller set itself is kept.
        val request = if (accessToken != null && original.header(AUTHORIZATION_HEADER) == null) {
            original.newBuilder().header(AUTHORIZATION_HEADER, accessToken).build()
        } else {
            original
        }
        val response = chain.proceed(request)
        if (request.url.toString().contains(refreshAuthUrl()) &&
            (response.code == 401 || response.code == 403)
        ) {
            sourceTokenRepository.invalidateAccessToken()
            sourceTokenRepository.invalidateRefreshToken()
            // The handler may read the body, so it gets a copy and the caller still can read it.
            val copy = response.newBuilder().body(response.peekBody(MAX_LOGGED_BODY_BYTES)).build()
            logOutHandler.logOut(copy, request)
        }
        return response
    }

    companion object {
        const val AUTHORIZATION_HEADER = "x-authorization"
        private const val MAX_LOGGED_BODY_BYTES = 64L * 1024
        private const val REFRESH_AUTH_PATH = "v1/sso-user/auth/refresh"

        /**
         * The path of the token refresh call; requests to it are never retried with a new token.
         */
        fun refreshAuthUrl(): String = REFRESH_AUTH_PATH
    }
}
