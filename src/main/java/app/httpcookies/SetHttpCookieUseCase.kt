package app.httpcookies

import app.cookies.CookieStore
import app.cookies.Domain

/**
 * Writes the given cookies for one domain into the web view's cookie store.
 */
class SetHttpCookieUseCase(
    private val cookieStore: CookieStore,
) {
    fun execute(domain: String, cookies: Map<String, String>) {
        cookieStore.setCookie(Domain(domain), cookies)
    }
}
