/*
 * Declares a message-only Exception subclass; it does not extend any library timeout exception
 * type.
 */
package app.bellaza.errors

class TimeoutException2(msg: String) : Exception(msg)
