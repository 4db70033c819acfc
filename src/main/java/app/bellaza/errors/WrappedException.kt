/*
 * Declares an exception that passes its message and the parent exception to Exception, chaining
 * parent as the cause in stack traces.
 */
package app.bellaza.errors

class WrappedException(msg: String, parent: Exception) : Exception(msg, parent)
