/*
 * Holds one location fix with its time, accuracy, motion values and mock flag; provider type is
 * null unless given.
 */
package taxi.tap30.passenger.domain.entity

data class UserLocation(
    val location: Coordinates,
    val timestamp: Long,
    val accuracy: Float,
    val speed: Float,
    val bearing: Float,
    val altitude: Double,
    val isMocked: Boolean,
    val locationProviderType: LocationProviderType? = null
)
