package app.renvatra.usecase

import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideStatus

/**
 * When a co-rider (RenvaTra) rating question may be asked during a ride.
 */
object RenvaTraEligibility {
    /**
     * Only once the passenger is on board, so there are co-riders to rate.
     */
    fun isPassengerOnBoardedForRenvaTra(ride: Ride): Boolean = ride.status == RideStatus.ON_BOARD
}
