/*
 * Declares a message-only exception; callers can still catch it as plain Exception.
 */
package app.bellaza.errors

class QuotaException(msg: String) : Exception(msg)
