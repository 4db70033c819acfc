package sso

import app.cookies.Cookie
import app.time.ServerClock
import refreshtoken.cookie.CookieDecoder
import refreshtoken.cookie.SsoRefreshDateSaver
import storage.PersistentStorage
import java.time.Instant

/**
 * Tells whether the SSO cookie is past its refresh time. The time is read from the cookie's own
 * refresh entry, else from the one SecurityPolicy stored; no readable time counts as expired.
 */
class SignUpRepository(
    private val cookieDecoder: CookieDecoder,
    private val persistentStorage: PersistentStorage,
) {
    fun isExpired(cookie: Cookie): Boolean {
        val refreshAt = cookieDecoder.parseCookie(cookie.value)[SsoRefreshDateSaver.SsoTokenRefreshTime]
            ?: persistentStorage.getData(SecurityPolicy.SsoRefreshDateKey, String::class.java, null)
        val refreshAtMillis = refreshAt?.let(::toEpochMillis) ?: return true
        return refreshAtMillis <= ServerClock.getCurrentTimeByServerTime()
    }

    /**
     * Epoch seconds or milliseconds, or an ISO-8601 instant.
     */
    private fun toEpochMillis(value: String): Long? {
        val trimmed = value.trim()
        trimmed.toLongOrNull()?.let { return if (it < 100_000_000_000L) it * 1000 else it }
        return runCatching { Instant.parse(trimmed).toEpochMilli() }.getOrNull()
    }
}
