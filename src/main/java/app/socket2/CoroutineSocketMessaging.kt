/*
 * Turns the raw socket event stream into per-event coroutine flows of JSON payloads and passes
 * outgoing messages straight to the socket service. Incoming items are first matched on their
 * event type. Those whose expiration time has passed are then dropped. Back-to-back repeats of the
 * same payload are also removed, so collectors see each distinct message once in a row.
 */
package app.socket2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import app.socket.SocketMessaging
import app.socket.SocketService
import org.json.JSONObject as JsonObjectWrapper
import taxi.tap30.passenger.domain.entity.TimeEpoch
import taxi.sollafen.socket.core.SocketEvent
import taxi.sollafen.socket.core.SocketEventData
import taxi.sollafen.pack.data.socket.core.SocketUpwardEvent

internal class CoroutineSocketMessaging(
    private val socketConnection: SocketService
) : SocketMessaging {

    /**
     * optLong yields 0 when "expiration" is absent or not a number, and takeIf turns 0 or a
     * negative value into null, which means "never expires"; e.g. a payload without the key is
     * always kept.
     */
    private fun isUnexpired(socketData: SocketEventData): Boolean {
        val expiration = socketData.data
            .optLong("expiration")
            .takeIf { it > 0 }

        return expiration == null || TimeEpoch(expiration) >= TimeEpoch.now()
    }

    override fun getChannelEvents(event: SocketEvent): Flow<JsonObjectWrapper> {
        return socketConnection
            .events()
            .filter { it.event == event }
            .filter { isUnexpired(it) }
            .map { it.data }
            .distinctUntilChanged { old, new -> old.toString() == new.toString() }
    }

    override fun send(event: SocketUpwardEvent, payloadString: String): Boolean {
        return socketConnection.send(event, payloadString)
    }
}
