/*
 * Pairs a SocketEvent with its payload of type i_2.
 */
package taxi.sollafen.pack.data.socket.core

import androidx.annotation.Keep
import gn.i_2

@Keep
data class SocketEventData(
    val event: SocketEvent,
    val data: i_2,
)
