package app.auth.network

import app.auth.RefreshTokenRepository
import jalroLor.AccessTokenProvider as TokenQuery

/**
 * Gives the access token a request needs, fetching a new one first when the session has none.
 */
class SessionRequestHandler(
    private val sourceTokenRepository: RefreshTokenRepository,
    private val tokenQuery: TokenQuery,
) {
    suspend fun getSessionToken(): String? {
        sourceTokenRepository.accessToken?.let { return it }
        // Without a refresh token there is no session to renew.
        if (sourceTokenRepository.getRefreshToken() == null) return null
        tokenQuery.fetchNewAccessToken()
        return sourceTokenRepository.accessToken
    }
}
