package cookies

import okhttp3.Interceptor
import okhttp3.Response
import refreshtoken.cookie.CachedCookiesReader
import refreshtoken.cookie.SetCookieHeaderHandler

/**
 * Sends the session cookies kept from earlier responses with each request. A request that already
 * carries a Cookie header, or a time with no cookies cached, goes out unchanged.
 */
class RequestCookieSetterInterceptor internal constructor(
    private val cachedCookiesReader: CachedCookiesReader,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val cookies = cachedCookiesReader.execute()
        if (cookies.isNullOrEmpty() || request.header(SetCookieHeaderHandler.cookieHeaderName) != null) {
            return chain.proceed(request)
        }
        return chain.proceed(
            request.newBuilder()
                .header(SetCookieHeaderHandler.cookieHeaderName, cookies)
                .build()
        )
    }
}
