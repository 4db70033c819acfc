package app.auth

/**
 * The session's tokens: the access token sent with each request, the refresh token that renews
 * it, and the single-sign-on token shared with the web views.
 */
interface RefreshTokenRepository {
    var accessToken: String?

    fun getRefreshToken(): String?

    fun setRefreshToken(refreshToken: String)

    fun getSsoToken(): String?

    fun setSsoToken(ssoToken: String)

    fun invalidateAccessToken()

    fun invalidateRefreshToken()
}
