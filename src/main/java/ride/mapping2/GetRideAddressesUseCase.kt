package ride.mapping2

import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideAddresses

/**
 * Reads the origin and destination address texts of a ride.
 */
interface GetRideAddressesUseCase {
    fun execute(ride: Ride): RideAddresses
}
