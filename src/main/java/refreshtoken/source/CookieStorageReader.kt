package refreshtoken.source

import cookies.CookieStorage
import taxi.sollafen.refreshtoken.cookie.CachedCookiesHolder

/**
 * Reads the session cookies kept between app starts; null while none were stored.
 */
class CookieStorageReader(private val cookieStorage: CookieStorage) {
    fun execute(): CachedCookiesHolder? = cookieStorage.getCachedCookies()
}
