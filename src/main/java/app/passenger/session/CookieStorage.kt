package app.passenger.session

import com.google.gson.Gson
import taxi.tap30.passenger.data.preferences.GsonPref
import taxi.sollafen.refreshtoken.cookie.CachedCookiesHolder

class CookieStorage(gson: Gson) :
    cookies.CookieStorage {
    private var cachedCookieStore by GsonPref<CachedCookiesHolder?>(
        gson,
        key = "CachedCookies",
        default = null,
        CachedCookiesHolder::class.java
    )

    override fun getCachedCookies(): CachedCookiesHolder? {
        return cachedCookieStore

    }

    override fun setCachedCookies(cachedCookies: CachedCookiesHolder) {
        cachedCookieStore = cachedCookies
    }

}
