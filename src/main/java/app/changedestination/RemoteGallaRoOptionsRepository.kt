package app.changedestination

import app.changedestination.mapping.toChangeDestinationRequestDto
import app.changedestination.mapping.toGallaRoOptionsPricePreview
import app.changedestination.mapping.toRideDestinationChangeResult
import app.state4.GallaRoOptionsRepository
import ride.RideDestinationChange
import ride.RideDestinationChangeResult
import taxi.tap30.passenger.domain.entity.GallaRoOptionsPricePreview

class RemoteGallaRoOptionsRepository(private val api: ChangeDestinationApi) : GallaRoOptionsRepository {
    override suspend fun getPreviewPrice(rideId: String, edit: RideDestinationChange): GallaRoOptionsPricePreview =
        api.getPricePreview(rideId, edit.toChangeDestinationRequestDto()).data.toGallaRoOptionsPricePreview()

    override suspend fun commitChange(rideId: String, edit: RideDestinationChange): RideDestinationChangeResult =
        api.changeDestination(rideId, edit.toChangeDestinationRequestDto()).data.toRideDestinationChangeResult()
}
