/*
 * Builds the ticket shortcuts config, converting each item in order; a null items list yields an
 * empty list.
 */
package taxi.tap30.api.models.ridehistory

import taxi.tap30.passenger.domain.entity.ridehistory.RideHistoryTicketShortcutsConfig

fun RideHistoryTicketShortcutsConfigDto.toRideHistoryTicketShortcutsConfig() = RideHistoryTicketShortcutsConfig(
  enable, items?.map {
    it.toRideHistoryTicketShortcutItemConfig()
  } ?: emptyList()
)
