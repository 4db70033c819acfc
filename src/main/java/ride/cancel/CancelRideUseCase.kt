/*
 * Cancels a ride on the repository, then logs the event, marks the held ride canceled and updates
 * the selected rider. The repository call comes before every local change, so if it throws,
 * nothing is logged or updated.
 */
package ride.cancel

import app.ride.analytics.RideCdpTracker
import app.rideforothers.RiderAction
import app.state4.RideRepository
import ride.mapping2.GetRideUseCase
import ride.mapping2.UpdateRideUseCase
import ride.mapping2.currentRide
import taxi.tap30.passenger.domain.entity.CancellationNotice
import taxi.tap30.passenger.domain.entity.CancellationReason
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.RideStatus

class CancelRideUseCase(
    private val rideRepository: RideRepository,
    private val updateRideUseCase: UpdateRideUseCase,
    private val updateSelectedRiderUseCase: RiderAction,
    private val getRideUseCase: GetRideUseCase,
    private val rideCdpEventLogger: RideCdpTracker,
) {

    suspend fun execute(
        rideId: RideId,
        cancellationReason: CancellationReason?,
        cancelledByRider: Boolean
    ): CancellationNotice? {
        // Snapshot taken before cancelling; it is null when there is no current ride or the
        // current ride has a different id.
        val cachedOngoingRide = getRideUseCase.currentRide()
            ?.takeIf { it.id == rideId }

        val cancellationNotice =
            rideRepository.cancelRide(
                rideId,
                cancellationReason,
                cancelledByRider
            )

        cachedOngoingRide?.let {
            rideCdpEventLogger.logRideCancelledByPassenger(it, cancellationReason?.code)
        }

        // Sets CANCELED on whatever ride is held, with no id check; a null ride stays null.
        updateRideUseCase.updateRide { it?.markCanceled() }
        // Receives null when the snapshot did not match rideId.
        updateSelectedRiderUseCase.execute(cachedOngoingRide?.rider)

        return cancellationNotice
    }

    companion object {
        private fun Ride.markCanceled(): Ride = copy(status = RideStatus.CANCELED)
    }
}
