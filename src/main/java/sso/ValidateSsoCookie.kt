/*
 * Maps each cookie change to an AcceptButtonState by re-reading the persisted SSO domain and that
 * domain's cookie. execute wraps the cookie manager's flow in CookieStatusFlow, whose collect
 * hands each emission to a CookieStatusCollector, which emits one state downstream. No stored
 * domain, or a null or empty cookie, gives LoadingState.
 */
package sso

import app.cookies.Cookie as CookieEntry
import app.cookies.CookieStore as CookieManager
import app.cookies.isEmpty
import app.cookies.Domain
import storage.PersistentStorage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ValidateSsoCookie(
    private val cookieManager: CookieManager,
    private val persistentStorage: PersistentStorage,
    private val checkCookieExpireDate: SignUpRepository
) {
    class CookieStatusFlow(
        private val cookieFlow: Flow<Pair<Domain, CookieEntry>>,
        private val validateSsoCookie: ValidateSsoCookie
    ) : Flow<AcceptButtonState> {
        override suspend fun collect(collector: FlowCollector<AcceptButtonState>) {
            cookieFlow.collect(
                CookieStatusCollector(
                    collector, validateSsoCookie
                )
            )
        }

        // Each cookie change re-checks the cookie stored for the persisted SSO domain.
        class CookieStatusCollector(
            private val collector: FlowCollector<AcceptButtonState>,
            private val validateSsoCookie: ValidateSsoCookie
        ) : FlowCollector<Pair<Domain, CookieEntry>> {
            /**
             * The incoming pair is ignored, so any cookie change on any domain triggers a fresh
             * storage and cookie lookup.
             */
            override suspend fun emit(value: Pair<Domain, CookieEntry>) {
                val domain = getServerDomain(validateSsoCookie.persistentStorage)
                val state = if (domain == null) {
                    AcceptButtonState.LoadingState
                } else {
                    val cookie = validateSsoCookie.cookieManager.getCookie(domain)
                    if (cookie == null || cookie.isEmpty()) {
                        AcceptButtonState.LoadingState
                    } else {
                        // An expired cookie yields ButtonStyleDefaults and a still-valid one
                        // yields DisabledState.
                        if (validateSsoCookie.checkCookieExpireDate.isExpired(cookie)) {
                            AcceptButtonState.ButtonStyleDefaults
                        } else {
                            AcceptButtonState.DisabledState
                        }
                    }
                }
                collector.emit(state)
            }
        }
    }

    /**
     * The flow is fetched now, but nothing is read or emitted until the returned flow is
     * collected.
     */
    fun execute(): Flow<AcceptButtonState> {
        val cookieFlow = cookieManager.getCookieFlow()
        return CookieStatusFlow(
            cookieFlow = cookieFlow,
            validateSsoCookie = this
        )
    }
}
