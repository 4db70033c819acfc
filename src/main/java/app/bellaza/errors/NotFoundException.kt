/*
 * Declares an exception type holding only the message handed to its constructor.
 */
package app.bellaza.errors

class NotFoundException(msg: String) : Exception(msg)
