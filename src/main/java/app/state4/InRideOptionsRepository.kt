package app.state4

import taxi.tap30.passenger.domain.entity.InRideOptionsPricePreview

import ride.RideDestinationChange
import ride.RideDestinationChangeResult

interface InRideOptionsRepository {
    /**
     * Both calls take the same RideDestinationChange type, so an edit previewed here can be passed
     * unchanged to commitChange.
     */
    suspend fun getPreviewPrice(rideId: String, edit: RideDestinationChange): InRideOptionsPricePreview

    suspend fun commitChange(rideId: String, edit: RideDestinationChange): RideDestinationChangeResult
}
