/*
 * Declares one execute call; value defaults to null and options to HttpOnly.
 */
package app.state3

interface CookieStore {
    fun execute(
        name: String,
        value: Map<String, String>? = null,
        options: List<String> = listOf("HttpOnly")
    )
}
