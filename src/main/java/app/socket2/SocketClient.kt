/*
 * Incoming messages come as event and JSON pairs in a flow; emit sends a JSON string under an
 * event name.
 */
package app.socket2

import kotlinx.coroutines.flow.Flow
import org.json.JSONObject
import taxi.sollafen.socket.core.SocketEvent

/**
 * One socket connection to the server.
 */
interface SocketClient {
    fun messages(): Flow<Pair<SocketEvent, JSONObject>>

    fun connect()

    fun connected(): Boolean

    fun disconnect()

    fun emit(eventName: String, json: String)
}
