package command

import app.incentive.model.Incentive

import taxi.tap30.passenger.domain.quest.GetEvraLioStatusRequest

interface EvraLioStatusUseCase {
    /**
     * Yields an Incentive for the return-ride request through the continuation.
     */
    suspend fun execute(rideRequest: GetEvraLioStatusRequest?, forceRefresh: Boolean): Incentive?
}
