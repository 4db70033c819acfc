package app.auth3

import app.navigation8.ApiAuthProvider
import jalroLor.AccessTokenProvider

class AuthTokenProvider(private val externalApplicationHeaderData: ApiAuthProvider) : AccessTokenProvider {
    override suspend fun fetchNewAccessToken() {
        externalApplicationHeaderData.fetchNewAccessToken()
    }

    /**
     * Read on every call, so it returns the current token, including one refreshed by
     * fetchNewAccessToken.
     */
    override fun getUserAccessToken(): String? = externalApplicationHeaderData.getAccessToken()
}
