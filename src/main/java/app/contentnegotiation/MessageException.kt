/*
 * Exception carrying only a message string; no cause is passed along.
 */
package app.contentnegotiation

class MessageException(message: String) : Exception(message)
