package inride.ui

import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideStatus

/**
 * True only for DRIVER_ASSIGNED and DRIVER_ARRIVED; every other status gives false.
 */
internal fun Ride.isPickUp(): Boolean {
    return status == RideStatus.DRIVER_ASSIGNED || status == RideStatus.DRIVER_ARRIVED
}
