/*
 * Lists the known socket events, each with a wire name and a version, and exposes a lookup from
 * name to version built from all entries.
 */
package taxi.sollafen.pack.data.socket.core

import androidx.annotation.Keep

@Keep
enum class SocketEvent(
    val eventName: String,
    val eventVersion: String,
) {

    Ping(
        eventName = "v1/ping",
        eventVersion = "v1",
    ),
    Order(
        eventName = "scheduledDelivery/getOrder",
        eventVersion = "v1",
    ),
    Unknown(
        eventName = "unknown",
        eventVersion = "v1",
    );

    companion object {
        /**
         * Built once from entries, so Ping, Order and Unknown each map their eventName to "v1";
         * SocketExtraHeaders encodes this map.
         */
        val versionMapping = SocketEvent.entries.associate { it.eventName to it.eventVersion }
    }
}
