/*
 * Adapts ChangeDestinationApi to InRideOptionsRepository: each method maps the domain edit to the
 * request DTO, calls the endpoint, takes its data and maps that to a domain result.
 */
package app.changedestination

import app.changedestination.mapping.toChangeDestinationRequestDto
import app.changedestination.mapping.toInRideOptionsPricePreview
import app.changedestination.mapping.toRideDestinationChangeResult
import app.state4.InRideOptionsRepository
import ride.RideDestinationChange
import ride.RideDestinationChangeResult
import taxi.tap30.passenger.domain.entity.InRideOptionsPricePreview

/**
 * Holds no state besides the api, so calls are independent of one another.
 */
class RemoteInRideOptionsRepository(private val api: ChangeDestinationApi) : InRideOptionsRepository {
    /**
     * No catch here, so any exception from the call reaches the caller.
     */
    override suspend fun getPreviewPrice(rideId: String, edit: RideDestinationChange): InRideOptionsPricePreview =
        api.getPricePreview(rideId, edit.toChangeDestinationRequestDto()).data.toInRideOptionsPricePreview()

    /**
     * Builds the body with the same mapper as the preview, so both send the same request for a
     * given edit.
     */
    override suspend fun commitChange(rideId: String, edit: RideDestinationChange): RideDestinationChangeResult =
        api.changeDestination(rideId, edit.toChangeDestinationRequestDto()).data.toRideDestinationChangeResult()
}
