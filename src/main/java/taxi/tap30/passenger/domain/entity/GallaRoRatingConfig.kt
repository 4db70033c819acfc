package taxi.tap30.passenger.domain.entity

/**
 * Single flag with no default, so every construction must pass it.
 */
data class GallaRoRatingConfig(
    val enabled: Boolean,
)
