/*
 * Runs GetIncentiveQuestUseCaseImpl against a repository where only quest fetching and return-ride
 * status updates work. Every other repository call throws. The repository records the cache flag
 * of each fetch and each status request it receives. The status update returns the quest switched
 * to READY, so a READY result shows the use case returned the refreshed object. The cases are: a
 * return-ride quest for a covered service, one for an uncovered service, and a surprise quest.
 */
package incentive.usecase

import app.incentive.model.ApplyStatus
import app.incentive.model.Incentive
import app.incentive.model.IncentiveEvent
import app.incentive.model.IncentiveQuestDescriptions
import app.incentive.model.IncentiveStripReward
import incentive.repository.IncentiveRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.TimeEpoch
import taxi.tap30.passenger.domain.quest.GetReturnRideStatusRequest

class GetIncentiveQuestUseCaseImplTest {

    private val descriptions = IncentiveQuestDescriptions(title = "Ride back with 30% off")
    private val returnQuest = Incentive.IncentiveReturnRide("q1", listOf("LINE", "PLUS"), ApplyStatus.TODO, descriptions, TimeEpoch(9_000L), null, false)
    /**
     * Covers only PLUS. The second test still expects it back for a LINE request.
     */
    private val surprise = Incentive.IncentiveSurpriseElement("s1", listOf("PLUS"), ApplyStatus.READY, descriptions)

    /**
     * The useCache argument of each quest fetch, in order.
     */
    private val fetches = mutableListOf<Boolean>()
    private val statusRequests = mutableListOf<GetReturnRideStatusRequest>()

    /**
     * Every member the use case should not need throws, so touching one fails the test.
     */
    private fun repository(quest: Incentive?) = object : IncentiveRepository {
        override fun getIncentiveStripRewards(): List<IncentiveStripReward> = throw UnsupportedOperationException()
        override fun setIncentiveStripRewards(expiresIn: List<IncentiveStripReward>) = throw UnsupportedOperationException()
        override fun shouldTriggerEvent(event: IncentiveEvent): Boolean = throw UnsupportedOperationException()
        override fun onIncentiveEventTriggered(event: IncentiveEvent) = throw UnsupportedOperationException()
        override suspend fun getIncentiveQuest(useCache: Boolean): Incentive? = quest.also { fetches += useCache }
        override fun setIncentiveQuest(newIncentive: Incentive?, clearRideQuest: Boolean) = throw UnsupportedOperationException()
        override suspend fun claimIncentive(returnRideCode: String?) = throw UnsupportedOperationException()
        // Records the request and returns a copy with READY status. The real status request is not
        // evaluated.
        override suspend fun updateReturnRideStatus(incentiveReturnRide: Incentive.IncentiveReturnRide, status: GetReturnRideStatusRequest): Incentive {
            statusRequests += status
            return incentiveReturnRide.copy(status = ApplyStatus.READY)
        }
    }

    /**
     * Only the service name varies. Because the request's equality covers its coordinates, two
     * calls with the same service compare equal.
     */
    private fun request(service: String) = GetReturnRideStatusRequest(Coordinates(35.7, 51.4), listOf(Coordinates(35.8, 51.5)), service)

    @Test
    fun returnRideQuestForTheRequestedServiceComesBackWithItsRefreshedStatus() = runBlocking {
        // With forceRefresh = true the test expects one fetch passing useCache = true, followed by
        // one status update for this request.
        val quest = GetIncentiveQuestUseCaseImpl(repository(returnQuest)).execute(request("LINE"), forceRefresh = true)

        assertEquals(returnQuest.copy(status = ApplyStatus.READY), quest)
        assertEquals(listOf(request("LINE")), statusRequests)
        assertEquals(listOf(true), fetches)
    }

    @Test
    fun questIsDroppedForAServiceItDoesNotCoverUnlessItIsASurprise() = runBlocking {
        // DELIVERY is not in the quest's service list, so the result is null and no status update
        // may run.
        assertNull(GetIncentiveQuestUseCaseImpl(repository(returnQuest)).execute(request("DELIVERY"), forceRefresh = false))
        assertEquals(emptyList<GetReturnRideStatusRequest>(), statusRequests)

        // The surprise is returned for LINE even though it lists only PLUS.
        assertEquals(surprise, GetIncentiveQuestUseCaseImpl(repository(surprise)).execute(request("LINE"), forceRefresh = false))
    }
}
