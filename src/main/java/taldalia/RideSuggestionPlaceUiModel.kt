package taldalia

import taxi.tap30.passenger.domain.entity.Coordinates

/**
 * Title and coordinates are taken unchanged from RideSuggestionPlace.
 */
data class RideSuggestionPlaceUiModel(
    val title: String,
    val location: Coordinates
)
