/*
 * Stores a ride's route coordinates.
 */
package nps.model

import taxi.tap30.passenger.domain.entity.Coordinates

data class RideLocations(
    val origin: Coordinates,
    val destinations: List<Coordinates>
) {
    /**
     * Lists the origin first, then the destinations in order, and is built once, so two
     * destinations give three entries.
     */
    val originAndDestinations: List<Coordinates> = listOf(origin, *destinations.toTypedArray())
}
