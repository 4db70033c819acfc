/*
 * When fast path is enabled, this flow resolves the starting URL, finds the super app service that
 * serves it, and checks each of that service's domains for a cookie holding a fresh token of the
 * configured type. If any domain fails the check, it emits Loading, exchanges the subject token
 * for new tokens, and writes them as cookies to every domain. In every case it ends with Success.
 * Fast path config is read again at each step that needs it, so the enable flag, token type and
 * threshold are each read when used.
 */
package app.superapp.topnav

import app.cookies.CookieStore
import app.cookies.Domain
import app.httpcookies.SetHttpCookieUseCase
import com.auth0.jwt.JWT as JwtCodec
import app.auth.RefreshTokenRepository
import app.resource.Loading
import app.resource.Resource
import app.resource.Success
import app.superservice.SuperAppService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import refreshtoken.cookie.CookieDecoder

/**
 * Ensures that a valid session exists for a given super app URL.
 * - Validates cookie existence and token freshness.
 * - If missing or expiring soon, triggers token exchange. Token exchange is done considering the authentication
 * repository.
 * - Sets super app token cookies.
 */
class EnsureSessionForDomainUseCase(
    private val authRepository: AuthExchangeRepository,
    private val refreshTokenRepository: RefreshTokenRepository,
    private val setHttpAccessTokenCookiesUseCase: SetHttpCookieUseCase,
    private val getSuperAppServiceFromUrlUseCase: GetSuperAppServiceFromUrlUseCase,
    private val cookieManager: CookieStore,
    private val urlResolver: ShortUrlResolver,
    private val fastPathConfig: FastPathConfigProvider
) {
    operator fun invoke(startingUrl: String, subjectToken: String = refreshTokenRepository.accessToken.orEmpty()): Flow<Resource<ResolvedUrl>> =
        flow {
            // When fast path is disabled, the starting URL is returned as is, without resolution
            // or any cookie work.
            if (fastPathConfig().enable.not()) {
                emit(Success(ResolvedUrl(startingUrl, null)))
                return@flow
            }

            val resolved = urlResolver.resolveFinalUrl(startingUrl)
            val resolvedUrl = resolved.finalUrl
            val service: SuperAppService? = getSuperAppServiceFromUrlUseCase(resolvedUrl)
            // Duplicate domains are removed so that each domain is checked and written only once.
            val domains = service?.domains?.distinct().orEmpty()
            if (domains.isEmpty() || service == null) {
                emit(Success(resolved))
                return@flow
            }

            // all stops at the first domain whose cookie is not OK, so later domains are not read
            // once one fails.
            val allValid = domains.all { domain ->
                val rawCookie = cookieManager.getCookie(domain)?.value
                val status = validateCookie(rawCookie, cookieNameForTokenType(service))
                status == SessionStatus.OK
            }

            if (allValid.not()) {
                // Loading is emitted only when an exchange is needed. Otherwise collectors receive
                // Success directly.
                emit(Loading)

                // If the exchange throws, the exception leaves the flow, and no cookies are
                // written and no Success is emitted.
                val tokenExchange = authRepository.exchangeToken(
                    superAppServiceKey = service.key,
                    subjectToken = subjectToken
                )
                // The same cookie map goes to every domain of the service.
                val cookieMap = buildAuthCookies(tokenExchange, service.key)

                domains.forEach { domain ->
                    setHttpAccessTokenCookiesUseCase.execute(domain, cookieMap)
                }
            }

            emit(Success(resolved))
        }

    /**
     * Returns MISSING when there is no cookie string or it lacks the named cookie. Returns EXPIRED
     * when the token cannot be decoded or has no exp claim. Otherwise it returns OK only if expiry
     * is at least threshold ms from now. For example, with threshold 60000, now 1000000 and exp
     * 1050000, 1050000 < 1060000 gives EXPIRED.
     */
    private fun validateCookie(cookiePayload: String?, cookieName: String): SessionStatus {
        if (cookiePayload == null) return SessionStatus.MISSING

        val parsedCookies = CookieDecoder().parseCookie(cookiePayload)
        if (parsedCookies.containsKey(cookieName).not()) {
            return SessionStatus.MISSING
        }
        val tokenValue = parsedCookies[cookieName].orEmpty()
        // JWT.decode reads the claims without verifying the signature. A decode failure becomes
        // null here and is treated as EXPIRED.
        val expiry = runCatching { JwtCodec.decode(tokenValue).expiresAt?.time }.getOrNull()
            ?: return SessionStatus.EXPIRED
        val threshold = System.currentTimeMillis() + fastPathConfig().tokenExpiryThresholdMs
        return if (expiry >= threshold) SessionStatus.OK else SessionStatus.EXPIRED
    }

    /**
     * The access token is always included. The id and refresh tokens are added only when the
     * exchange returned them.
     */
    private fun buildAuthCookies(
        exchange: TokenExchange,
        superAppServiceKey: String
    ): Map<String, String> {
        val cookies = mutableMapOf<String, String>()
        cookies[accessTokenCookieName(superAppServiceKey)] = exchange.accessToken
        exchange.idToken?.let { cookies[idTokenCookieName(superAppServiceKey)] = it }
        exchange.refreshToken?.let { cookies[refreshTokenCookieName(superAppServiceKey)] = it }
        return cookies
    }

    private fun accessTokenCookieName(superAppServiceKey: String) = "x-superapp-$superAppServiceKey-access-token"
    private fun idTokenCookieName(superAppServiceKey: String) = "x-superapp-$superAppServiceKey-id-token"
    private fun refreshTokenCookieName(superAppServiceKey: String) = "x-superapp-$superAppServiceKey-refresh-token"

    /**
     * Picks which cookie the validity check reads, which is the access or refresh token cookie of
     * this service, depending on config.
     */
    private fun cookieNameForTokenType(service: SuperAppService): String {
        return when (fastPathConfig().tokenType) {
            taxi.tap30.passenger.domain.entity.TokenType.ACCESS -> accessTokenCookieName(service.key)
            taxi.tap30.passenger.domain.entity.TokenType.REFRESH -> refreshTokenCookieName(service.key)
        }
    }
}
