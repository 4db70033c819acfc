package app.errors

/**
 * Turns a failure into the message shown to the user, or null when there is none.
 */
interface ErrorDecoder {
    fun parse(throwable: Throwable): String?
}
