/*
 * Converts one shortcut entry: only a null key becomes empty, description stays nullable, and url
 * is passed before iconUrl.
 */
package taxi.tap30.api.models.ridehistory

import taxi.tap30.passenger.domain.entity.ridehistory.RideHistoryTicketShortcutItemConfig

fun RideHistoryShortcutItemConfigDto.toRideHistoryTicketShortcutItemConfig() = RideHistoryTicketShortcutItemConfig(
  key.orEmpty(), title, description, url, iconUrl
)
