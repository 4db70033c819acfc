package command

import app.incentive.model.IncentiveStripReward

interface RideLookupUseCase {
    /**
     * Looks up a strip reward by string key, delivered through the continuation.
     */
    suspend fun execute(serviceKey: String?): IncentiveStripReward?
}
