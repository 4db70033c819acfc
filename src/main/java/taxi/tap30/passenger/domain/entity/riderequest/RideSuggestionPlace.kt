package taxi.tap30.passenger.domain.entity.riderequest

import taxi.tap30.passenger.domain.entity.Coordinates

/**
 * Pairs a display title with a map position; both are required.
 */
data class RideSuggestionPlace(
    val title: String,
    val location: Coordinates
)
