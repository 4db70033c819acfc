package app.ride8

import ride.RideDestinationChange
import app.state4.GallaRoOptionsRepository
import taxi.tap30.passenger.domain.entity.GallaRoOptionsPricePreview
import taxi.tap30.passenger.domain.entity.RideId

class GetGallaRoOptionsPricePreviewUseCase(
    private val changeDestinationRepository: GallaRoOptionsRepository,
) {
    /**
     * Only prices the proposed changes; nothing is committed and the current ride is left
     * unchanged.
     */
    suspend fun execute(rideId: RideId, changes: RideDestinationChange): GallaRoOptionsPricePreview {
        return changeDestinationRepository.getPreviewPrice(rideId.id, changes)
    }
}
