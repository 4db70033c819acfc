/*
 * Holds one Long timestamp; @Keep stops code shrinking from removing or renaming it.
 */
package taxi.sollafen.pack.data.socket.core

import androidx.annotation.Keep

@Keep
internal data class SocketHealthCheckDto(
    val timestamp: Long
)
