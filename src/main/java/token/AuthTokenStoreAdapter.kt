package token

import app.auth6.AuthTokenStore

/**
 * Read-only view of the account's tokens for callers that must not add or delete the account.
 */
class AuthTokenStoreAdapter(private val authTokenStore: AuthTokenStore) {
    fun isAuthenticated(): Boolean = authTokenStore.isAuthenticated()

    fun getAccessToken(): String? = authTokenStore.accessToken

    fun getRefreshToken(): String? = authTokenStore.getRefreshToken()
}
