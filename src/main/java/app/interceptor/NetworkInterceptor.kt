package app.interceptor

import okhttp3.Interceptor
import okhttp3.Response
import refreshtoken.cookie.SetCookieHeaderHandler

/**
 * Network interceptor of the SSO client. The shared builder saves cookies only from the final
 * response (an application interceptor); at network level this one also sees each redirect of
 * the SSO sign-in, so the cookies those hops set reach [SetCookieHeaderHandler] too. The response
 * is returned unchanged.
 */
class NetworkInterceptor internal constructor(
    private val setCookieHeaderHandler: SetCookieHeaderHandler,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        // toMultimap gives lower-case names, as the handler looks up "set-cookie".
        setCookieHeaderHandler.execute(response.headers.toMultimap())
        return response
    }
}
