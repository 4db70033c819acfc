/*
 * Pairs a SocketEvent with its payload, an org.json object imported under an alias.
 */
package taxi.sollafen.socket.core

import androidx.annotation.Keep
import org.json.JSONObject as JsonObjectWrapper

@Keep
data class SocketEventData(
    val event: SocketEvent,
    val data: JsonObjectWrapper,
)
