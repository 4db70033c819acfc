package sso

import refreshtoken.cookie.CachedCookiesReader
import refreshtoken.cookie.CookieManagerSetter

/**
 * Puts the cached SSO cookie back into the cookie manager, so web content opened after start is
 * signed in. Nothing cached means nothing to update.
 */
class SsoTokenUpdater internal constructor(
    private val cachedCookiesReader: CachedCookiesReader,
    private val cookieManagerSetter: CookieManagerSetter,
) {
    fun execute() {
        val cachedCookies = cachedCookiesReader.execute() ?: return
        cookieManagerSetter.execute(listOf(cachedCookies))
    }
}
