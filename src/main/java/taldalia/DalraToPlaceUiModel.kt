package taldalia

import taxi.tap30.passenger.domain.entity.Coordinates

/**
 * Title and coordinates are taken unchanged from DalraToPlace.
 */
data class DalraToPlaceUiModel(
    val title: String,
    val location: Coordinates
)
