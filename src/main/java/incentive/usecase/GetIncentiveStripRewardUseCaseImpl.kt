/*
 * Finds the strip reward for a service key, first among the stored strip rewards and, failing
 * that, by building one from the active quest's preview description.
 */
package incentive.usecase

import app.incentive.model.IncentiveStripReward
import command.RideLookupUseCase
import incentive.repository.IncentiveRepository

class GetIncentiveStripRewardUseCaseImpl(private val incentiveRepository: IncentiveRepository) :
    RideLookupUseCase {

    override suspend fun execute(serviceKey: String?): IncentiveStripReward? {
        serviceKey ?: return null
        incentiveRepository.getIncentiveStripRewards().find { it?.serviceKey == serviceKey }
            ?.let { return it }

        val incentiveQuest = incentiveRepository.getIncentiveQuest(false) ?: return null

        // Only a key list that exists and lacks the key rejects the quest; a null list accepts any
        // service.
        if (incentiveQuest.serviceKeys?.contains(serviceKey) == false) return null

        val stripRewardText = incentiveQuest.descriptions.preview ?: return null
        return IncentiveStripReward(
            "",
            serviceKey,
            false,
            description = stripRewardText,
            incentiveType = incentiveQuest.toIncentiveQuestType()
        )
    }
}
