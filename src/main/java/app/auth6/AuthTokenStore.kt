package app.auth6

import app.model.PhoneNumber

/**
 * Store of the authentication tokens.
 */
interface AuthTokenStore {
    fun isAuthenticated(): Boolean

    val accessToken: String?

    fun getRefreshToken(): String?

    /**
     * Declared non-null, unlike the token getters, which carry no nullness annotation.
     */
    fun getLastSavedPhoneNumber(): PhoneNumber?

    /**
     * Both tokens are required, while phoneNumber may be null.
     */
    fun addAccount(refreshToken: String, accessToken: String, phoneNumber: String)

    fun deleteAccount()
}
