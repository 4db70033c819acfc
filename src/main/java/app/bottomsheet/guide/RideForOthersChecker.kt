package app.bottomsheet.guide

import taxi.tap30.passenger.domain.entity.Ride
import app.rideforothers.RideForOthersChecker as IsRideForOthersEnabledUseCase

class RideForOthersChecker(private val isRideForOthersEnabledUseCase: IsRideForOthersEnabledUseCase) {
    /**
     * A null ride counts as not for others, and the enabled check still runs.
     */
    fun execute(ride: Ride?): Boolean {
        val sylaVik = ride?.isForOthers ?: false
        return isRideForOthersEnabledUseCase.execute() && sylaVik
    }
}
