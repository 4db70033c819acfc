package app.bottomsheet.guide

import taxi.tap30.passenger.domain.entity.Ride
import app.sylavik.SylaVikChecker as IsSylaVikEnabledUseCase

class SylaVikChecker(private val isSylaVikEnabledUseCase: IsSylaVikEnabledUseCase) {
    /**
     * A null ride counts as not for others, and the enabled check still runs.
     */
    fun execute(ride: Ride?): Boolean {
        val sylaVik = ride?.isForOthers ?: false
        return isSylaVikEnabledUseCase.execute() && sylaVik
    }
}
