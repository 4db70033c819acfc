package app.auth2

/**
 * The access token the server issued for the user.
 */
data class TokenInfo(
    val access: String,
)
