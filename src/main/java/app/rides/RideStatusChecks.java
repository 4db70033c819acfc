/*
 * Decides whether a ride counts as passenger on board: true for ON_BOARD, or for DRIVER_ASSIGNED
 * or DRIVER_ARRIVED when the assumed status is ON_BOARD; a null ride gives false.
 */
package app.rides;

import taxi.tap30.passenger.domain.entity.Ride;
import taxi.tap30.passenger.domain.entity.RideStatus;

public final class RideStatusChecks {
    public static final boolean isPassengerOnBoardedForCoRiderJustice(Ride ride) {
        if (ride == null) {
            return false;
        }
        return (ride.getStatus() == RideStatus.ON_BOARD) || ((ride.getStatus() == RideStatus.DRIVER_ASSIGNED || ride.getStatus() == RideStatus.DRIVER_ARRIVED) && ride.getAssumedStatus() == RideStatus.ON_BOARD);
    }
}
