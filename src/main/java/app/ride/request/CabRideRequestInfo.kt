/*
 * Holds a ride request's optional origin and ordered list of destination coordinates.
 */
package app.ride.request

import taxi.tap30.passenger.domain.entity.Coordinates

data class CabRideRequestInfo(
    val origin: Coordinates? = null,
    val destinations: List<Coordinates> = emptyList()
)
