/*
 * Non-token cookies live in one semicolon-joined name=value string that every read parses again
 * and every write rewrites whole, and each setCookie publishes its domain and attributes on the
 * flow that getCookieFlow returns.
 */
package refreshtoken.source

import app.auth.RefreshTokenRepository
import app.cookies.Cookie
import app.cookies.CookieStore
import app.cookies.Domain
import cookies.CookieStorage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import refreshtoken.cookie.SetCookieHeaderHandler
import taxi.sollafen.refreshtoken.cookie.CachedCookiesHolder

/**
 * A cookie store over the stored session cookies: the token cookies are read from and written to
 * the token repository, every other cookie to the cached cookie string.
 */
class RefreshCookieStore(
    private val cookieStore: CookieStorage,
    private val refreshTokenRepository: RefreshTokenRepository,
) : CookieStore {

    /**
     * With no replay, a change emitted while nothing collects is lost, and tryEmit returns without
     * suspending once the 16 buffer slots are full.
     */
    private val changes = MutableSharedFlow<Pair<Domain, Cookie>>(extraBufferCapacity = 16)

    override fun getCookie(name: String): Cookie? {
        val value = when (name) {
            SetCookieHeaderHandler.accessTokenCookieName -> refreshTokenRepository.accessToken
            SetCookieHeaderHandler.refreshTokenCookieName -> refreshTokenRepository.getRefreshToken()
            SetCookieHeaderHandler.ssoTokenCookieName -> refreshTokenRepository.getSsoToken()
            else -> cachedCookies()[name]
        }
        return value?.let { Cookie(it) }
    }

    override fun setCookie(domain: Domain, attribs: Map<String, String>, overwritingDomains: List<String>) {
        // Starts from the current non-token cookies, so new values add to or replace them by name
        // instead of wiping the rest.
        val others = LinkedHashMap(cachedCookies())
        for ((name, value) in attribs) {
            when (name) {
                SetCookieHeaderHandler.accessTokenCookieName -> refreshTokenRepository.accessToken = value
                SetCookieHeaderHandler.refreshTokenCookieName -> refreshTokenRepository.setRefreshToken(value)
                SetCookieHeaderHandler.ssoTokenCookieName -> refreshTokenRepository.setSsoToken(value)
                else -> others[name] = value
            }
        }
        // Token names never reach this string; a stored "a=1" with attribs {b=2} is written back
        // as "a=1;b=2".
        cookieStore.setCachedCookies(CachedCookiesHolder(others.entries.joinToString(";") { "${it.key}=${it.value}" }))
        changes.tryEmit(domain to Cookie(attribs.entries.joinToString(";") { "${it.key}=${it.value}" }))
    }

    override fun removeAllCookies() {
        // Only the cached string is emptied; tokens held in the repository are left as they are.
        cookieStore.setCachedCookies(CachedCookiesHolder(""))
    }

    override fun getCookieFlow(): Flow<Pair<Domain, Cookie>> = changes

    private fun cachedCookies(): Map<String, String> =
        cookieStore.getCachedCookies()?.cachedCookiesValue.orEmpty()
            .split(';')
            .mapNotNull { part ->
                val index = part.indexOf('=')
                // Parts without '=' or with an empty name are dropped, the value keeps any later
                // '=' so "k=a=b" gives k to "a=b", and a repeated name keeps its last value.
                if (index <= 0) null else part.substring(0, index).trim() to part.substring(index + 1).trim()
            }
            .toMap()
}
