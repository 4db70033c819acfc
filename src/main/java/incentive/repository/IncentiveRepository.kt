/*
 * Declares the incentive data operations. They read and replace strip rewards, decide whether an
 * event should fire and record that it did, and fetch, store, update and claim the incentive
 * quest. Only the fetch, return-ride update and claim calls suspend.
 */
package incentive.repository

import app.incentive.model.Incentive
import app.incentive.model.IncentiveEvent
import app.incentive.model.IncentiveStripReward
import taxi.tap30.passenger.domain.quest.GetReturnRideStatusRequest

interface IncentiveRepository {

    fun getIncentiveStripRewards(): List<IncentiveStripReward>
    fun setIncentiveStripRewards(expiresIn: List<IncentiveStripReward>)
    fun shouldTriggerEvent(event: IncentiveEvent): Boolean
    fun onIncentiveEventTriggered(event: IncentiveEvent)
    suspend fun getIncentiveQuest(useCache: Boolean = false): Incentive?
    fun setIncentiveQuest(newIncentive: Incentive?, clearRideQuest: Boolean)
    suspend fun updateReturnRideStatus(
        incentiveReturnRide: Incentive.IncentiveReturnRide,
        status: GetReturnRideStatusRequest
    ): Incentive

    /**
     * When callers omit returnRideCode, it defaults to null.
     */
    suspend fun claimIncentive(returnRideCode: String? = null)
}
