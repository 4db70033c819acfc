package app.network.tls

import app.config6.ServerConnection

/**
 * Gives the connection (url plus TLS settings) that the action logger uses to reach its server.
 */
interface ServerConnectionProvider {
    fun getServerConnection(url: String): ServerConnection
}
