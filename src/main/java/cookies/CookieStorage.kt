package cookies

import taxi.sollafen.refreshtoken.cookie.CachedCookiesHolder

/**
 * Keeps the session cookies between app starts; null while none were stored.
 */
interface CookieStorage {
    fun getCachedCookies(): CachedCookiesHolder?

    fun setCachedCookies(cachedCookies: CachedCookiesHolder)
}
