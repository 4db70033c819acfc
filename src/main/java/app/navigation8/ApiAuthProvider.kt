package app.navigation8

import kotlin.Unit

/**
 * fetchNewAccessToken returns Unit, so read the refreshed token afterwards through getAccessToken.
 */
interface ApiAuthProvider {
    /**
     * Fetch a new access token from the authentication service.
     */
    suspend fun fetchNewAccessToken()

    /**
     * Get the current access token.
     */
    fun getAccessToken(): String?

    /**
     * Get the external data to be used for authentication headers.
     */
    fun getExternalData(): String?

    /**
     * Get the value for the X-Agent header.
     */
    fun getXAgent(): String
}
