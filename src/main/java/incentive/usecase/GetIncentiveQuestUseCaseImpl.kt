/*
 * Fetches the active incentive quest, optionally forcing a refresh, and narrows it to a ride
 * request when one is given. Without a request the quest is returned exactly as fetched.
 */
package incentive.usecase

import app.incentive.model.Incentive
import app.incentive.model.Incentive.IncentiveReturnRide
import app.incentive.model.RideOfferMode
import command.ReturnRideStatusUseCase
import incentive.repository.IncentiveRepository
import taxi.tap30.passenger.domain.quest.GetReturnRideStatusRequest

class GetIncentiveQuestUseCaseImpl(private val incentiveRepository: IncentiveRepository) :
    ReturnRideStatusUseCase {
    override suspend fun execute(
        rideRequest: GetReturnRideStatusRequest?,
        forceRefresh: Boolean
    ): Incentive? {
        val incentiveQuest = incentiveRepository.getIncentiveQuest(forceRefresh)

        // Drop a quest that does not cover the requested service; surprise elements are never filtered
        if (rideRequest != null && incentiveQuest != null && incentiveQuest.type != RideOfferMode.SurpriseElement) {
            // A null serviceKeys list skips the filter, so such a quest applies to every service.
            incentiveQuest.serviceKeys?.let {
                if (!it.contains(rideRequest.service)) return null
            }
        }

        // Return-ride quests with a request get their status refreshed from the repository before
        // being returned.
        return if (incentiveQuest is IncentiveReturnRide && rideRequest != null) {
            incentiveRepository.updateReturnRideStatus(incentiveQuest, rideRequest)
        } else {
            incentiveQuest
        }
    }
}
