package app.auth.access

import app.auth.RefreshTokenRepository
import app.auth.network.AuthEndpoints
import app.auth.network.PreAuthTokenSetter
import app.passenger.session.RefreshTokenApi.RefreshTokenApiFactory
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import refreshtoken.cookie.SetCookieHeaderHandler
import retrofit2.HttpException
import taxi.sollafen.refreshtoken.GetAccessTokenDto
import jalroLor.AccessTokenProvider as AccessTokenSource

/**
 * Renews the access token with the stored refresh token. The new access token arrives as a
 * set-cookie header, which the cookie handler writes to the token repository.
 */
internal class AccessTokenProvider(
    private val retrofitApiProvider: RefreshTokenApiFactory,
    private val sourceTokenRepository: RefreshTokenRepository,
    private val setCookieHeaderHandler: SetCookieHeaderHandler,
    private val preAuthTokenSetter: PreAuthTokenSetter,
) : AccessTokenSource {

    // Callers that fail at the same time wait for one refresh instead of sending several.
    private val mutex = Mutex()

    override suspend fun fetchNewAccessToken() {
        val tokenBefore = sourceTokenRepository.accessToken
        mutex.withLock {
            // Another caller renewed the token while this one waited.
            if (tokenBefore != null && sourceTokenRepository.accessToken != tokenBefore) return
            val refreshToken = sourceTokenRepository.getRefreshToken()
                ?: throw IllegalStateException("No refresh token stored")
            val response = retrofitApiProvider.create()
                .getAccessToken(AuthEndpoints.refreshAuthUrl(), GetAccessTokenDto(refreshToken = refreshToken))
            setCookieHeaderHandler.execute(response.headers().toMultimap())
            val body = response.body()
            if (!response.isSuccessful || body == null) throw HttpException(response)
            body.data.refreshToken?.let { sourceTokenRepository.setRefreshToken(it) }
            body.data.preAuthToken?.let { preAuthTokenSetter.setPreAuthToken(it) }
        }
    }

    override fun getUserAccessToken(): String? = sourceTokenRepository.accessToken
}
