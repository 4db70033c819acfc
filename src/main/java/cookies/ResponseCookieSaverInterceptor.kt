package cookies

import okhttp3.Interceptor
import okhttp3.Response
import refreshtoken.cookie.SetCookieHeaderHandler

/**
 * Hands each response's headers to [SetCookieHeaderHandler], which keeps the session cookies and
 * the tokens they carry; the response itself is returned unchanged.
 */
class ResponseCookieSaverInterceptor internal constructor(
    private val setCookieHeaderHandler: SetCookieHeaderHandler,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        // toMultimap gives lower-case names, as the handler looks up "set-cookie".
        setCookieHeaderHandler.execute(response.headers.toMultimap())
        return response
    }
}
