/*
 * Keeps one CachedCookiesHolder in preferences through GsonPref under the key "CachedCookies".
 * getCachedCookies returns null, the default, until setCachedCookies stores a holder, and each
 * later set replaces it.
 */
package app.passenger.session

import com.google.gson.Gson
import taxi.tap30.passenger.data.preferences.GsonPref
import taxi.sollafen.refreshtoken.cookie.CachedCookiesHolder

class CookieStorage(gson: Gson) :
    cookies.CookieStorage {
    private var cachedCookieStore by GsonPref<CachedCookiesHolder?>(
        gson,
        prefKey = "CachedCookies",
        defaultValue = null,
        CachedCookiesHolder::class.java as Class<CachedCookiesHolder?>
    )

    override fun getCachedCookies(): CachedCookiesHolder? {
        return cachedCookieStore

    }

    override fun setCachedCookies(cachedCookies: CachedCookiesHolder) {
        cachedCookieStore = cachedCookies
    }

}
