/*
 * Bundles a ride history shortcut's on/off flag with its title, description and icon URL.
 */
package taxi.tap30.passenger.domain.entity.ridehistory

data class RideHistoryShortcutInRatingConfig(
    val enable: Boolean,
    val title: String,
    val description: String,
    val iconUrl: String
)
