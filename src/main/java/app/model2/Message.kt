/*
 * Holds one message string as an immutable value with data-class equality.
 */
package app.model2

data class Message(val message: String)
