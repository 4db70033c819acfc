/*
 * Joins cookie pairs as name=value with semicolons and a trailing semicolon, dropping blank
 * values, so a=1 and b=" " give "a=1;". An empty map gives an empty string, but an all-blank one
 * gives ";".
 */
package refreshtoken.cookie

import taxi.sollafen.refreshtoken.cookie.CachedCookiesHolder

internal class CookieEncoder {
    fun execute(cookies: Map<String, String>): CachedCookiesHolder {
        return if (cookies.isEmpty()) {
            CachedCookiesHolder("")
        } else {
            CachedCookiesHolder(
                cookies
                    .toList()
                    .filter { !it.second.isBlank() }
                    .joinToString(
                        separator = ";",
                        prefix = "",
                        postfix = ";"
                    ) { "${it.first}=${it.second}" }
            )
        }
    }
}
