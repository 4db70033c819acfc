/*
 * Filters ride status updates down to the driver-related statuses that are new or forced.
 */
package app.home

import taxi.tap30.passenger.domain.entity.RideStatus

class RideStatusTransitionChecker {

    /**
     * For example, DRIVER_ARRIVED to DRIVER_ARRIVED passes only with force, FINDING_DRIVER passes
     * only when allowFindingDriver is true, and a null currentStatus counts as different.
     */
    operator fun invoke(
        newStatus: RideStatus,
        currentStatus: RideStatus?,
        force: Boolean,
        allowFindingDriver: Boolean = false
    ) =
        (newStatus == RideStatus.ON_BOARD ||
                newStatus == RideStatus.DRIVER_ARRIVED ||
                newStatus == RideStatus.DRIVER_ASSIGNED ||
                (allowFindingDriver && newStatus == RideStatus.FINDING_DRIVER)) && (newStatus != currentStatus || force)

}
