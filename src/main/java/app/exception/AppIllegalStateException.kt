/*
 * An IllegalStateException subclass; its message-only constructor delegates with a null cause.
 */
package app.exception

class AppIllegalStateException : IllegalStateException {
    constructor(message: String, cause: Throwable?) : super(message, cause)

    constructor(message: String) : this(message, null)
}
