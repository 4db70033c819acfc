package command

import app.incentive.model.IncentiveDisplayText

import taxi.tap30.passenger.domain.entity.Ride

interface GetRideSummaryUseCase {
    /**
     * Same shape again: a ride in, incentive display text via continuation.
     */
    suspend fun execute(ride: Ride): IncentiveDisplayText?
}
