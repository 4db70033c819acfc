/*
 * The SDK's own Exception type, with a message and an optional cause.
 */
package ir.dorravo.internal

class MetrixException(message: String, cause: Throwable? = null) : Exception(message, cause)
