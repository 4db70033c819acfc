package app.sso

import app.auth.RefreshTokenRepository
import cookies.CookieStorage
import taxi.sollafen.refreshtoken.cookie.CachedCookiesHolder

/**
 * Ends the signed-in SSO session on this device: the access and refresh tokens are invalidated and
 * the cached session cookies, which are otherwise put back into the cookie manager at start, are
 * emptied.
 */
class SessionCleaner(
    private val refreshTokenRepository: RefreshTokenRepository,
    private val cookieStorage: CookieStorage,
) {
    fun execute() {
        refreshTokenRepository.invalidateAccessToken()
        refreshTokenRepository.invalidateRefreshToken()
        cookieStorage.setCachedCookies(CachedCookiesHolder(""))
    }
}
