/*
 * Handles response headers carrying set-cookie. The raw values go to the cookie manager setter,
 * then are parsed once into a map that feeds the SSO refresh date, the token repository and the
 * cached cookie string. The token cookies are removed before caching, so the cache holds only the
 * other cookies. Last, the access token cookie use case runs for the fixed app domain with
 * HttpOnly, Secure, domain and path flags.
 */
package refreshtoken.cookie

import app.auth.RefreshTokenRepository
import cookies.CookieStorage
import cookies.SetHttpAccessTokenCookiesUseCase

internal class SetCookieHeaderHandler(
    private val refreshTokenRepository: RefreshTokenRepository,
    private val cookieManagerSetter: CookieManagerSetter,
    private val cookieDecoder: CookieDecoder,
    private val cookieEncoder: CookieEncoder,
    private val cookieStorage: CookieStorage,
    private val ssoRefreshDateSetter: SsoRefreshDateSaver,
    private val setHttpAccessTokenCookiesUseCase: SetHttpAccessTokenCookiesUseCase,
) {

    fun execute(headers: Map<String, List<String>>) {
        // Without a set-cookie entry, nothing happens.
        headers[setCookieHeaderName]?.let {
            cookieManagerSetter.execute(it)
            // Joining with semicolons lets one parse cover every header, and a name set by several
            // headers keeps the last value.
            val parsedCookie = cookieDecoder.parseCookie(it.joinToString(";"))
            ssoRefreshDateSetter.execute(parsedCookie)
            updateTokens(parsedCookie)
            cookieStorage.setCachedCookies(
                cookieEncoder.execute(parsedCookie - sensitiveCookies),
            )
            setHttpAccessTokenCookiesUseCase.execute(
                CAB_DOMAIN,
                flags = listOf(
                    "HttpOnly",
                    "Secure",
                    "Domain=.ridehail.example",
                    "Path=/",
                ),
            )
        }
    }

    private fun updateTokens(parsedCookie: Map<String, String>) {
        val accessToken = parsedCookie[accessTokenCookieName]
        val refreshToken = parsedCookie[refreshTokenCookieName]
        val ssoToken = parsedCookie[ssoTokenCookieName]

        if (accessToken != null) refreshTokenRepository.accessToken = accessToken
        if (ssoToken != null) refreshTokenRepository.setSsoToken(ssoToken)
        // Access and SSO tokens are saved whenever present, but the refresh token is saved only
        // while this flag is true.
        if (refreshToken != null && shouldUpdateRefreshTokensByHeaders) {
            refreshTokenRepository.setRefreshToken(refreshToken)
        }
    }

    var shouldUpdateRefreshTokensByHeaders = false

    companion object {
        const val CAB_DOMAIN = "https://app.ridehail.example"
        const val setCookieHeaderName = "set-cookie"
        const val accessTokenCookieName = "accessToken"
        const val refreshTokenCookieName = "refreshToken"
        const val ssoTokenCookieName = "sollafen_sso_token_v1"
        val sensitiveCookies = setOf(
            accessTokenCookieName,
            refreshTokenCookieName,
            ssoTokenCookieName,
        )
        const val cookieHeaderName = "Cookie"
    }
}
