/*
 * Exception signalling a failed validation, carrying only a descriptive message.
 */
package network.errors

class ValidationException(message: String) : Exception(message)
