package ride.mapping2

import taxi.tap30.passenger.domain.entity.Ride

/**
 * Updates the current ride from its previous value.
 */
interface UpdateRideUseCase {
    fun updateRide(rideProvider: (Ride?) -> Ride?)

    /**
     * Like [updateRide], but the ride keeps its current location.
     */
    fun updateRideExceptLocation(rideProvider: (Ride?) -> Ride?)
}
