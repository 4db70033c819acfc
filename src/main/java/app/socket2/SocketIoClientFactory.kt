/*
 * Creates a Socket.IO client socket for a URL with the given options.
 */
package app.socket2

import io.socket.client.IO
import io.socket.client.Socket

class SocketIoClientFactory {
    fun create(url: String, ioOptions: IO.Options): Socket {
        return IO.socket(url, ioOptions)
    }
}
