package cookies

import app.auth.RefreshTokenRepository
import app.cookies.CookieStore
import app.cookies.Domain
import refreshtoken.cookie.SetCookieHeaderHandler

/**
 * Writes the session's access token as a cookie for [execute]'s domain into the web views' cookie
 * store, so pages opened in the app are signed in. Nothing is written while there is no token.
 */
class SetHttpAccessTokenCookiesUseCase(
    private val refreshTokenRepository: RefreshTokenRepository,
    private val cookieStore: CookieStore,
) : app.state3.CookieStore {
    /**
     * Without a value the access token cookie is written.
     */
    override fun execute(name: String, value: Map<String, String>?, options: List<String>) {
        if (value == null) execute(name, options) else cookieStore.setCookie(Domain(name), value, options)
    }

    fun execute(domain: String, flags: List<String> = emptyList()) {
        val accessToken = refreshTokenRepository.accessToken ?: return
        cookieStore.setCookie(
            Domain(domain),
            mapOf(SetCookieHeaderHandler.accessTokenCookieName to accessToken),
            flags,
        )
    }
}
