/*
 * Exception signalling that decoding failed, carrying only a descriptive message.
 */
package network.errors

class DecodeException(message: String) : Exception(message)
