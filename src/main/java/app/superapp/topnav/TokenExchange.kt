/*
 * Holds token fields, where only the access token is non-nullable.
 */
package app.superapp.topnav

data class TokenExchange(
    val accessToken: String,
    val expiresInSec: Long?,
    val refreshToken: String?,
    val idToken: String?,
    val scope: String?,
    val sessionState: String?
)
