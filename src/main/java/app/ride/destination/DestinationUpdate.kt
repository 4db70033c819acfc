/*
 * Describes a change to a ride's destinations: either appending one, or replacing the one at an
 * index. The sealed base exposes the shared fields (ride, location, passenger share and discount)
 * so callers can read them without checking which case they hold.
 */
package app.ride.destination

import taxi.tap30.passenger.domain.entity.RideId

sealed class DestinationUpdate {
    abstract val rideId: RideId
    abstract val location: Coordinates
    abstract val passengerShare: Long
    abstract val discountAmount: Long

    data class AddDestination(
        override val rideId: RideId,
        override val location: Coordinates,
        override val passengerShare: Long,
        override val discountAmount: Long
    ) : DestinationUpdate()

    /**
     * Only this case carries an index, which selects the destination that is replaced.
     */
    data class ChangeDestination(
        override val rideId: RideId,
        val index: Int,
        override val location: Coordinates,
        override val passengerShare: Long,
        override val discountAmount: Long
    ) : DestinationUpdate()

    data class Coordinates(
        val shortAddress: String,
        val latitude: Double,
        val longitude: Double
    )
}
