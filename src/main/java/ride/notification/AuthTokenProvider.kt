/*
 * Implements ApiAuthProvider by delegating each call: the current access token comes from the
 * refresh token repository, and a refresh goes through a lazily resolved AccessTokenProvider. The
 * X-Agent string comes from the app info provider. External data is derived from the same stored
 * token by decoding it as a JWT.
 */
package ride.notification

import jalroLor.AccessTokenProvider
import app.navigation8.ApiAuthProvider
import com.auth0.jwt.JWT
import app.auth.RefreshTokenRepository
import appinfo.AppInfoProvider

/**
 * Adapter to bridge auth providers with ApiAuthProvider interface
 */
class AuthTokenProvider(
    private val getXAgent: AppInfoProvider,
    private val refreshTokenRepository: RefreshTokenRepository,
    private val getAccessTokenUseCase: Lazy<AccessTokenProvider>
) : ApiAuthProvider {

    override fun getAccessToken(): String? {
        return refreshTokenRepository.accessToken
    }

    override suspend fun fetchNewAccessToken() {
        // The Lazy is resolved on the first refresh, not when this adapter is constructed.
        getAccessTokenUseCase.value.fetchNewAccessToken()
    }

    override fun getXAgent(): String {
        return getXAgent.execute().toXAgentString()
    }

    // Joins the user id and scope claims of the access token; null if it cannot be decoded
    override fun getExternalData(): String? {
        val accessToken = getAccessToken() ?: return null
        return runCatching {
            with(JWT.decode(accessToken)) {
                val globalUserId = getClaim("global_user_id").asString()
                val localUserId = getClaim("local_user_id").`as`(String::class.java)
                val scope = getClaim("scope").asString()
                "$globalUserId|$localUserId|$scope"
            }
        }.getOrNull()
    }

    companion object
}
