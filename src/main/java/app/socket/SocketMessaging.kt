package app.socket

import kotlinx.coroutines.flow.Flow
import org.json.JSONObject
import taxi.sollafen.pack.data.socket.core.SocketUpwardEvent
import taxi.sollafen.socket.core.SocketEvent

/**
 * Receives and sends socket messages by event.
 */
interface SocketMessaging {
    /**
     * The payloads that arrive on [event].
     */
    fun getChannelEvents(event: SocketEvent): Flow<JSONObject>

    /**
     * Sends [payloadString] on [event]; false when it could not be sent.
     */
    fun send(event: SocketUpwardEvent, payloadString: String): Boolean
}
