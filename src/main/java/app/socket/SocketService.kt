package app.socket

import kotlinx.coroutines.flow.Flow
import taxi.sollafen.pack.data.socket.core.SocketUpwardEvent
import taxi.sollafen.socket.core.SocketEventData

/**
 * The app's one socket connection: incoming events as a stream, outgoing messages by send.
 */
interface SocketService {
    fun events(): Flow<SocketEventData>

    /**
     * False when the message could not be handed to a connected socket.
     */
    fun send(event: SocketUpwardEvent, payloadString: String): Boolean
}
