package app.finding.usecase

import app.state4.RideRepository
import ride.mapping2.GetRideUseCase
import ride.mapping2.currentRide
import taxi.tap30.passenger.domain.entity.FindingCancellationInfo

/**
 * Loads the give-up details of the ride request being searched for, so the cancel dialog can show
 * them before the request is cancelled.
 */
class CancelFindingInfoUseCase(
    private val getRideUseCase: GetRideUseCase,
    private val rideRepository: RideRepository,
) {
    suspend fun execute(): FindingCancellationInfo {
        val ride = getRideUseCase.currentRide() ?: throw IllegalStateException("no ride request to cancel")
        return rideRepository.getCancelFindingInfo(ride.id, ride.serviceKey)
    }
}
