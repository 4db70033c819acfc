/*
 * Returns the cached cookie string from cookie storage, or null when none is cached.
 */
package refreshtoken.cookie

import app.passenger.session.CookieStorage

internal class CachedCookiesReader(private val cookieStorage: CookieStorage) {
    fun execute(): String? {
        return cookieStorage.getCachedCookies()?.cachedCookiesValue
    }
}
