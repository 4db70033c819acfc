/*
 * Logs a cancel-ride confirmation event tagged with the current user id, the ride id and the
 * reason.
 */
package app.ride.usecase

import analytics4.logCancelRideConfirmationEvent
import app.config4.UserIdUseCase as GetUserIdUseCase

class RideCancelConfirmationLogger(
    private val getUserIdUseCase: GetUserIdUseCase,
) {
    fun execute(rideId: String, reason: String) {
        logCancelRideConfirmationEvent(getUserIdUseCase.execute(), rideId, reason)
    }
}
