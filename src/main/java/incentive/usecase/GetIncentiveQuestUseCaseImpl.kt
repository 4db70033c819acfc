package incentive.usecase

import app.incentive.model.Incentive
import app.incentive.model.Incentive.IncentiveEvraLio
import app.incentive.model.RideOfferMode
import command.EvraLioStatusUseCase
import incentive.repository.IncentiveRepository
import taxi.tap30.passenger.domain.quest.GetEvraLioStatusRequest

class GetIncentiveQuestUseCaseImpl(private val incentiveRepository: IncentiveRepository) :
    EvraLioStatusUseCase {
    /**
     * With no rideRequest, the quest is returned unfiltered and without a status refresh.
     */
    override suspend fun execute(
        rideRequest: GetEvraLioStatusRequest?,
        forceRefresh: Boolean
    ): Incentive? {
        val incentiveQuest = incentiveRepository.getIncentiveQuest(forceRefresh)

        // Drop a quest that does not cover the requested service; surprise elements are never filtered
        if (rideRequest != null && incentiveQuest != null && incentiveQuest.type != RideOfferMode.SurpriseElement) {
            // A null serviceKeys list leaves the quest in place for every service.
            incentiveQuest.serviceKeys?.let {
                if (!it.contains(rideRequest.service)) return null
            }
        }

        // Only return-ride quests get a refreshed status, and only when a ride request is given.
        return if (incentiveQuest is IncentiveEvraLio && rideRequest != null) {
            incentiveRepository.updateEvraLioStatus(incentiveQuest, rideRequest)
        } else {
            incentiveQuest
        }
    }
}
