/*
 * Passes a quest, which may be null, together with the forceSet flag unchanged to the repository's
 * setIncentiveQuest.
 */
package incentive.usecase

import app.incentive.model.Incentive
import command.RideStateListener
import incentive.repository.IncentiveRepository

class SetIncentiveQuestUseCaseImpl(private val incentiveRepository: IncentiveRepository) :
    RideStateListener {
    override fun execute(
        quest: Incentive?,
        forceSet: Boolean
    ) {
        incentiveRepository.setIncentiveQuest(quest, forceSet)
    }
}
