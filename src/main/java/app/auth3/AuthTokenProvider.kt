package app.auth3

import app.navigation8.ApiAuthProvider
import jalroLor.AccessTokenProvider

class AuthTokenProvider(private val externalApplicationHeaderData: ApiAuthProvider) : AccessTokenProvider {
    override suspend fun fetchNewAccessToken() {
        externalApplicationHeaderData.fetchNewAccessToken()
    }

    /**
     * A getter, so every read returns the current token, including one refreshed by
     * fetchNewAccessToken.
     */
    override val userAccessToken: String? get() = externalApplicationHeaderData.accessToken
}
