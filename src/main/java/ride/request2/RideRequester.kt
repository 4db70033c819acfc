package ride.request2

import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RidePreviewRideRequestDto
import taxi.tap30.passenger.domain.entity.TokenizedRequestRideRequestDto

/**
 * Suspending ride request in two forms: from a ride preview or from a tokenized request.
 */
interface RideRequester {
    /**
     * Initiates a ride request.
     *
     * @return the requested ride
     */
    suspend fun requestRide(dto: RidePreviewRideRequestDto): Ride

    /**
     * Same result type as the preview form.
     */
    suspend fun requestRide(rideRequest: TokenizedRequestRideRequestDto): Ride
}
