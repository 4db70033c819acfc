/*
 * Declares an exception type that stores the given string as its message, without a cause.
 */
package app.bellaza.errors

class StateException(s: String) : Exception(s)
