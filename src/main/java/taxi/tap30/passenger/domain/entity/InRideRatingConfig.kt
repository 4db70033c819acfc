package taxi.tap30.passenger.domain.entity

/**
 * Single flag with no default, so every construction must pass it.
 */
data class InRideRatingConfig(
    val enabled: Boolean,
)
