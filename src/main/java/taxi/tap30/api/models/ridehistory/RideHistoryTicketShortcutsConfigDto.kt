/*
 * Converts the ride-history ticket shortcut config DTO to its domain form. A null item list
 * becomes an empty list.
 */
package taxi.tap30.api.models.ridehistory

import taxi.tap30.passenger.domain.entity.ridehistory.RideHistoryTicketShortcutsConfig

fun RideHistoryTicketShortcutsConfigDto.toRideHistoryTicketShortcutsConfig() =
    RideHistoryTicketShortcutsConfig(
        enable = enable,
        items = items?.map { it.toRideHistoryTicketShortcutItemConfig() } ?: emptyList()
    )
