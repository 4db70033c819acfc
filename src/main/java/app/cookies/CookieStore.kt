/*
 * Declares cookie lookup by name, per-domain setting, clearing, and a flow of domain-cookie
 * updates.
 */
package app.cookies

import kotlinx.coroutines.flow.Flow

interface CookieStore {
  fun getCookie(name: String): Cookie?

  fun setCookie(domain: Domain, attribs: Map<String, String>, overwritingDomains: List<String> = emptyList())

  fun removeAllCookies()

  fun getCookieFlow(): Flow<Pair<Domain, Cookie>>
}
