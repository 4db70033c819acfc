package app.coriderjustice.usecase

import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideStatus

/**
 * When a co-rider (CoRiderJustice) rating question may be asked during a ride.
 */
object CoRiderJusticeEligibility {
    /**
     * Only once the passenger is on board, so there are co-riders to rate.
     */
    fun isPassengerOnBoardedForCoRiderJustice(ride: Ride): Boolean = ride.status == RideStatus.ON_BOARD
}
