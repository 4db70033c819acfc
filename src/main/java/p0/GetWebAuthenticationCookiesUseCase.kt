package p0

import app.auth.RefreshTokenRepository
import refreshtoken.cookie.SetCookieHeaderHandler

/**
 * The cookies that sign a web page in: the session's access token as "accessToken=<token>", or
 * none while there is no token.
 */
class GetWebAuthenticationCookiesUseCase(
    private val refreshTokenRepository: RefreshTokenRepository,
) {
    fun execute(): List<String> = listOfNotNull(
        refreshTokenRepository.accessToken?.let { "${SetCookieHeaderHandler.accessTokenCookieName}=$it" }
    )
}
