package app.ride8

import ride.RideDestinationChange
import app.state4.InRideOptionsRepository
import taxi.tap30.passenger.domain.entity.InRideOptionsPricePreview
import taxi.tap30.passenger.domain.entity.RideId

class GetInRideOptionsPricePreviewUseCase(
    private val changeDestinationRepository: InRideOptionsRepository,
) {
    /**
     * Only prices the proposed changes; nothing is committed and the current ride is left
     * unchanged.
     */
    suspend fun execute(rideId: RideId, changes: RideDestinationChange): InRideOptionsPricePreview {
        return changeDestinationRepository.getPreviewPrice(rideId.id, changes)
    }
}
