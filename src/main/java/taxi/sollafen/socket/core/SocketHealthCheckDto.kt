package taxi.sollafen.socket.core

import androidx.annotation.Keep

/**
 * Sent back on a message's delivery receipt: the time the client handled it, in epoch millis.
 */
@Keep
data class SocketHealthCheckDto(
    val timestamp: Long,
)
