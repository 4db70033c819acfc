/*
 * Backs the cookie store with the Android WebView cookie manager, which accepts cookies from
 * creation on. Each setCookie writes one string per pair, flushes, then puts the domain into the
 * state flow. The returned flow turns each domain into a pair of that domain and its cookie
 * header, read at collection time.
 */
package refreshtoken.cookie

import android.webkit.CookieManager
import app.cookies.Cookie
import app.cookies.CookieStore
import app.cookies.Domain
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

@Suppress("DEPRECATION")
internal class WebViewCookieManager : CookieStore {
    private val cookieManager: CookieManager
    private val cookieState = MutableStateFlow(Domain(""))

    init {
        cookieManager = android.webkit.CookieManager.getInstance().apply {
            acceptCookie()
            setAcceptCookie(true)
        }
    }

    override fun getCookie(name: String): Cookie? = runCatching {
        cookieManager.getCookie(name)
    }.getOrNull()?.let(::Cookie)

    override fun getCookieFlow(): Flow<Pair<Domain, Cookie>> = CookieStateFlow(cookieState, this)

    override fun removeAllCookies() {
        cookieManager.removeAllCookies(null)
        cookieManager.flush()
    }

    override fun setCookie(domain: Domain, cookies: Map<String, String>, flags: List<String>) {
        // Each pair becomes "name=value; flag1;flag2", and with no flags a trailing "; " remains.
        cookies.toList()
            .map { (key, value) -> "$key=$value; ${flags.joinToString(";")}" }
            .forEach {
                cookieManager.setCookie(domain.value, it)
            }
        cookieManager.flush()
        // The state flow emits only when this domain is not equal to the current one.
        cookieState.value = domain
    }

    private class CookieStateFlow(
        private val flow: Flow<Domain>,
        private val manager: WebViewCookieManager
    ) : Flow<Pair<Domain, Cookie>> {
        override suspend fun collect(collector: FlowCollector<Pair<Domain, Cookie>>) {
            flow.collect(CookieFlowCollector(collector, manager))
        }
    }

    private class CookieFlowCollector(
        private val collector: FlowCollector<Pair<Domain, Cookie>>,
        private val manager: WebViewCookieManager,
    ) : FlowCollector<Domain> {
        override suspend fun emit(value: Domain) {
            // A failed or null read yields an empty cookie string instead of an error.
            val cookie = runCatching {
                manager.cookieManager.getCookie(value.value)
            }.getOrNull().orEmpty()
            collector.emit(value to Cookie(cookie))
        }
    }
}
