/*
 * Builds RideAddresses from a Ride by taking the origin's address and each destination's address,
 * keeping the destinations in their original order.
 */
package ride.bottomsheet.discount

import ride.mapping2.GetRideAddressesUseCase
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideAddresses

class RideAddressesMapper : GetRideAddressesUseCase {
    override fun execute(ride: Ride): RideAddresses {
        return RideAddresses(
            origin = ride.origin.address,
            destinations = ride.destinations.map { it.address }
        )
    }
}
