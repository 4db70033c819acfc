/*
 * OkHttp calls authenticate when a response asks for authentication. It returns a retry request
 * with a current access token in the x-authorization header, or null to give up. It first reuses a
 * token another request already refreshed. Otherwise it fetches a new one through the access-token
 * use case and reads it back from RefreshTokenRepository. The whole check runs under a lock on
 * this instance, so concurrent failures fetch one at a time.
 */
package app.passenger.session

import account3.EventLogger
import app.auth.network.AuthEndpoints
import app.auth.RefreshTokenRepository
import jalroLor.AccessTokenProvider as GetAccessTokenUseCase
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class RefreshTokenAuthenticator(
    private val refreshTokenRepository: RefreshTokenRepository,
    private val getAccessTokenUseCase: GetAccessTokenUseCase,
    private val logger: EventLogger
) : Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? {
        // Responses from the refresh endpoint itself are never retried, so a failed refresh cannot
        // recurse into another refresh.
        if (response.request.url.toString().contains(AuthEndpoints.refreshAuthUrl())) return null
        synchronized(this) {
            val latestAccessToken = refreshTokenRepository.accessToken
            val requestAccessToken = response.request.header("x-authorization")

            // A stored token that differs from the one this request sent means another thread
            // already refreshed it. For example, if the request sent A and the repository holds B,
            // it retries with B without fetching.
            if (latestAccessToken != null && requestAccessToken != latestAccessToken) {
                logger.log(
                    "auth_check_refresh_token",
                    mapOf("hasToken" to "true")
                )
                return response.withAccessToken(latestAccessToken)
            } else if (requestAccessToken == null && refreshTokenRepository.getRefreshToken() == null) {
                logger.log(
                    "auth_check_refresh_token",
                    mapOf("hasToken" to "false")
                )
                return null
            }
            try {
                // runBlocking holds the OkHttp thread until the fetch ends. The new token is read
                // back from the repository below, not taken from this call.
                runBlocking { getAccessTokenUseCase.fetchNewAccessToken() }
            } catch (t: Throwable) {
                logger.log(
                    "auth_get_token_failed",
                    mapOf("message" to (t.message ?: "null"))
                )
                t.printStackTrace()
                return null
            }
            refreshTokenRepository.accessToken?.let {
                return response.withAccessToken(it)
            }
            // If the repository still has no token after a successful fetch, the request is not
            // retried.
            return null
        }
    }

    /**
     * Removing the header before adding it leaves a single x-authorization value instead of a
     * second appended one.
     */
    private fun Response.withAccessToken(accessToken: String): Request {
        return request
            .newBuilder()
            .removeHeader("x-authorization")
            .addHeader("x-authorization", accessToken)
            .build()
    }
}
