/*
 * Declares a plain Exception subclass whose single constructor takes only a message string.
 */
package app.bellaza.errors

class NetworkException(msg: String) : Exception(msg)
