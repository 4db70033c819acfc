/*
 * Declares an exception type whose only data is a message string, passed unchanged to Exception.
 */
package app.bellaza.errors

class AuthException(msg: String) : Exception(msg)
