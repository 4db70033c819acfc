/*
 * Pairs a SocketEvent with a channel name string.
 */
package taxi.sollafen.pack.data.socket.core

import androidx.annotation.Keep

@Keep
data class SocketChannelSetup(
    val event: SocketEvent,
    val channelName: String,
)
