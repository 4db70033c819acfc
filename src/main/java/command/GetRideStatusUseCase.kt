package command

import app.incentive.model.IncentiveDisplayText

import taxi.tap30.passenger.domain.entity.Ride

interface GetRideStatusUseCase {
    /**
     * Same shape as the details use case: ride in, display text out.
     */
    suspend fun execute(ride: Ride): IncentiveDisplayText?
}
