/*
 * Pairs an on/off flag with a list of ticket shortcut entries.
 */
package taxi.tap30.passenger.domain.entity.ridehistory

data class RideHistoryTicketShortcutsConfig(
    val enable: Boolean,
    val items: List<RideHistoryTicketShortcutItemConfig>
)
