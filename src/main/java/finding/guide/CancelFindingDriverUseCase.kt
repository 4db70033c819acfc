package finding.guide

import app.state4.RideRepository
import taxi.tap30.passenger.domain.entity.Ride

/**
 * Cancels a ride request while a driver is still being searched for. The request is identified by
 * the ride id, its batch (if it was part of one) and its service key.
 */
class CancelFindingDriverUseCase(
    private val rideRepository: RideRepository,
) {
    suspend fun cancel(ride: Ride) {
        rideRepository.cancelRideRequest(ride.id, ride.batchId, ride.serviceKey)
    }
}
