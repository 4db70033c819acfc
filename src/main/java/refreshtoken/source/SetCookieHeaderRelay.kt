package refreshtoken.source

import refreshtoken.cookie.SetCookieHeaderHandler

/**
 * Hands a response's headers to the cookie handler, which keeps the session cookies and tokens
 * they set.
 */
internal class SetCookieHeaderRelay(private val cookieHandler: SetCookieHeaderHandler) {
    fun execute(headers: Map<String, List<String>>) {
        cookieHandler.execute(headers)
    }
}
