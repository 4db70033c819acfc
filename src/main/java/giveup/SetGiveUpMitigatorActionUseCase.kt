package giveup

import app.autoopen.AutoOpenMode
import app.ride.requests.RideRequestActions

/**
 * Passes a give-up mitigation action from the socket on to the ride-request action stream, where
 * the finding screen observes it.
 */
class SetGiveUpMitigatorActionUseCase(
    private val rideRequestActions: RideRequestActions,
) {
    fun execute(mode: AutoOpenMode) {
        rideRequestActions.sendAction(mode)
    }
}
