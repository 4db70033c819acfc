/*
 * Decides whether a newly received ride should trigger the payment-setting action, and runs that
 * action when it should. The action runs only when the new ride is FINISHED and the previous ride
 * was null, not finished, or a different ride.
 */
package polling

import payment.directdebit.ActionExecutor
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideStatus

class RideChangeDetector(
    private val getPaymentSetting: ActionExecutor
) {
    private fun isRideNullOrNotFinished(ride: Ride?): Boolean {
        return ride == null || ride.status != RideStatus.FINISHED
    }

    /**
     * Returns whether the action ran. Example: previous ride A FINISHED and new ride A FINISHED
     * gives false, while new ride B FINISHED gives true.
     */
    fun execute(rideFromUseCase: Ride?, newRide: Ride): Boolean {
        val isRideFinished = newRide.status == RideStatus.FINISHED
        val isRideIdChanged = rideFromUseCase != null && rideFromUseCase.id != newRide.id
        val shouldHookToPayment = isRideFinished && (isRideIdChanged || isRideNullOrNotFinished(
            rideFromUseCase
        ))
        if (shouldHookToPayment) {
            getPaymentSetting.execute()
            return true
        }
        return false
    }
}
