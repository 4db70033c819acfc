package app.ride5

import taxi.tap30.passenger.domain.entity.Coordinates

/**
 * One end of a quest's suggested trip: where it is and its title.
 */
data class QuestLocation(
    val coordinates: Coordinates,
    val title: String,
)
