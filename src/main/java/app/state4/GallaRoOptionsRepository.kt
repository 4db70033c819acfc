package app.state4

import taxi.tap30.passenger.domain.entity.GallaRoOptionsPricePreview

import ride.RideDestinationChange
import ride.RideDestinationChangeResult

interface GallaRoOptionsRepository {
    /**
     * Both calls take the same RideDestinationChange type, so an edit previewed here can be passed
     * unchanged to commitChange.
     */
    suspend fun getPreviewPrice(rideId: String, edit: RideDestinationChange): GallaRoOptionsPricePreview

    suspend fun commitChange(rideId: String, edit: RideDestinationChange): RideDestinationChangeResult
}
