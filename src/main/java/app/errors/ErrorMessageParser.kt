/*
 * Returns the throwable's message text, or null when it has none.
 */
package app.errors

object ErrorMessageParser : ErrorDecoder {
    override fun parse(throwable: Throwable): String? {
        return throwable.message ?: return null
    }
}
