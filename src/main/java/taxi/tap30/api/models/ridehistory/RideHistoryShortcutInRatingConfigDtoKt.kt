/*
 * Maps the DTO to the domain config, passing a null title, description or iconUrl on as an empty
 * string.
 */
package taxi.tap30.api.models.ridehistory

import taxi.tap30.passenger.domain.entity.ridehistory.RideHistoryShortcutInRatingConfig

fun RideHistoryShortcutInRatingConfigDto.toRideHistoryShortcutInRatingConfig() = RideHistoryShortcutInRatingConfig(
  enable, title.orEmpty(), description.orEmpty(), iconUrl.orEmpty()
)
