package taxi.sollafen.socket.core

import androidx.annotation.Keep
import json.JsonObjectWrapper

/**
 * Pairs an event with its wrapped JSON payload.
 */
@Keep
data class SocketEventData(
    val event: SocketEvent,
    val data: JsonObjectWrapper,
)
