/*
 * Declares an internal exception that wraps a message and adds no other state.
 */
package app.api.error

internal class ValidationException(message: String) : Exception(message)
