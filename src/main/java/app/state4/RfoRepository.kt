package app.state4

import taxi.tap30.passenger.domain.entity.RideId

/**
 * Remembers, for the running process, the rides whose rider no-show warning was already shown,
 * so each ride shows it once.
 */
class RfoRepository {
    private val ridesWithNoShowUpWarning = mutableSetOf<RideId>()

    @Synchronized
    fun isNoShowUpWarningDisplayed(rideId: RideId): Boolean = rideId in ridesWithNoShowUpWarning

    @Synchronized
    fun onNoShowUpWarningDisplayed(rideId: RideId) {
        ridesWithNoShowUpWarning.add(rideId)
    }
}
