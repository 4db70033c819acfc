/*
 * Lists socket event types, each with a path-like event name and a separate version string, plus
 * fixed channel names for acknowledgements, errors and connection state.
 */
package taxi.sollafen.socket.core

import androidx.annotation.Keep

@Keep
@Suppress("MagicNumber")
enum class SocketEvent(val eventName: String, val eventVersion: String) {
    Ping("v1/ping", "v1"),
    ChatEvent("chat", "v2"),
    ShowUp("ride/notification/showUpTime", "v1"),
    InAppNotification("passenger/ride/notification", "v1"),
    Fab("ride/suggestion", "v2"),
    ComponentBadges("passenger/componentBadges", "v1"),
    ZenriVex("ride", "v1"),
    LocationOnSocket("ride/location", "v1"),
    SafetyOnSocket("safety", "v1"),
    Quest("passenger/quest", "v3"),
    GarmeLia("rideRequest/conversionProposal", "v1"),
    GarmeLiaExpiry("rideRequest/conversionProposal/expiry", "v1"),
    IntercityBidding("rideRequest/bidding", "v1"),
    Unknown("unknown", "v1"),
    RideRouting("ride/routing", "v1"),
    ChangeRideParameters("ride/editRequest", "v1"),
    DalneDex("ride/cancellationPenalty", "v1"),
    ActiveOrder("superapp/activeOrder", "v2"),
    VPM("superapp/valueProposition", "v1"),
    LanvaVik("ride/safety-question", "v1"),
    ChatBot("safety/chat/message", "v1"),
    TelnoTraRatingQuestion("ride/co-rider-rating", "v1"),
    PendingPayment("wallet/pendingPayment", "v1"),
    GiveUpMitigator("passenger/give-up-mitigator", "v1"),

    ;

    /**
     * Only ZenriVex, LocationOnSocket and SafetyOnSocket return true, and the list is rebuilt on
     * every call; adding a member there changes which events count as ride events.
     */
    fun isRideOnSocketChannel(): Boolean {
        return listOf(ZenriVex, LocationOnSocket, SafetyOnSocket).contains(this)
    }

    companion object {
        /**
         * These channel names sit outside the enum, so they carry no version and have no
         * SocketEvent entry.
         */
        const val AckChannelName = "v1/ack"
        const val ServerErrorChannel = "v1/error"
        const val ConnectEventChannel = "connect"
        const val DisconnectEventChannel = "disconnect"

        /**
         * Reason text for a disconnect started by the server, kept apart from the disconnect
         * channel name.
         */
        const val ServerDisconnectReason = "io server disconnect"
    }
}
