/*
 * Application error carrying only a message, extending Throwable directly rather than Exception.
 */
package app.exception2

class AppException(message: String): Throwable(message)
