/*
 * Declares an internal exception whose only data is its message string.
 */
package app.api.error

internal class AuthException(message: String) : Exception(message)
