package app.socket2

import io.socket.client.IO

/**
 * Opens a socket client for a server address with the given options.
 */
interface SocketClientCreator {
    fun createSocket(url: String, ioOptions: IO.Options): SocketClient
}
