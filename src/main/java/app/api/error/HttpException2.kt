/*
 * Holds an integer code and body text; its inherited message stays null.
 */
package app.api.error

internal class HttpException2(
    val code: Int,
    val body: String,
) : Exception()
