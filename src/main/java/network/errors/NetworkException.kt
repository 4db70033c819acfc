/*
 * Exception signalling a network-level failure, carrying only a descriptive message.
 */
package network.errors

class NetworkException(message: String) : Exception(message)
