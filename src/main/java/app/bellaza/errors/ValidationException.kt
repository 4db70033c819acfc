/*
 * Declares an exception carrying only a message; the constructor accepts no cause or extra fields.
 */
package app.bellaza.errors

class ValidationException(msg: String) : Exception(msg)
