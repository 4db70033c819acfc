/*
 * Holds the address text and coordinates of a place chosen for a destination change.
 */
package ride

import taxi.tap30.passenger.domain.entity.Coordinates

data class ChangeDestinationPlace(
    val address: String,
    val location: Coordinates
)
