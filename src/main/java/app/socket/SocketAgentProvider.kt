package app.socket

import taxi.sollafen.socket.core.SocketAgent

/**
 * Builds the descriptor of this app and device that the socket sends when it connects.
 */
interface SocketAgentProvider {
    fun createSocketAgent(): SocketAgent
}
