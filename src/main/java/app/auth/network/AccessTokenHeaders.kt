package app.auth.network

import okhttp3.Headers
import refreshtoken.cookie.CookieDecoder
import refreshtoken.cookie.SetCookieHeaderHandler

/**
 * Reads the access token that the login response sets as a cookie. All set-cookie headers are
 * parsed together, as SetCookieHeaderHandler does; the account needs the token, so a response
 * without it fails the sign-in.
 */
fun Headers.getAccessToken(cookieDecoder: CookieDecoder): String {
    val cookies = cookieDecoder.parseCookie(values(SetCookieHeaderHandler.setCookieHeaderName).joinToString(";"))
    return checkNotNull(cookies[SetCookieHeaderHandler.accessTokenCookieName]) { "No access token in the response cookies" }
}
