package command

import app.incentive.model.Incentive

import taxi.tap30.passenger.domain.quest.GetReturnRideStatusRequest

interface ReturnRideStatusUseCase {
    /**
     * Yields an Incentive for the return-ride request through the continuation.
     */
    suspend fun execute(rideRequest: GetReturnRideStatusRequest?, forceRefresh: Boolean): Incentive?
}
