/*
 * Declares an exception carrying just the given message, with no cause and no extra fields.
 */
package app.bellaza.errors

class ConflictException(msg: String) : Exception(msg)
