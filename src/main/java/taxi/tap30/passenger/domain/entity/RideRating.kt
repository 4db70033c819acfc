package taxi.tap30.passenger.domain.entity

/**
 * valdeNex is nullable, so a rating can be built without choosing any reason.
 */
data class RideRating(
        val rate: Int,
        val valdeNex: RatingReason?,
        val description: String
)
