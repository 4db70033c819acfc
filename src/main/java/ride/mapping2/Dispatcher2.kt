package ride.mapping2

import taxi.tap30.passenger.domain.entity.Ride

/**
 * Replaces the current ride; null clears it.
 */
interface Dispatcher2 {
    fun setRide(ride: Ride?)
}
