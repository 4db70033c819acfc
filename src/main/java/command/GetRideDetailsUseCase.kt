package command

import app.incentive.model.IncentiveDisplayText

import taxi.tap30.passenger.domain.entity.Ride

interface GetRideDetailsUseCase {
    /**
     * Takes a ride and yields its incentive display text through the continuation.
     */
    suspend fun execute(ride: Ride): IncentiveDisplayText?
}
