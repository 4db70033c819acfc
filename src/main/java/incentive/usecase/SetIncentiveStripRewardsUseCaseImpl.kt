/*
 * Passes the list of strip rewards unchanged to the repository's setIncentiveStripRewards, with no
 * filtering done here.
 */
package incentive.usecase

import app.incentive.model.IncentiveStripReward
import command.RideListListener
import incentive.repository.IncentiveRepository

class SetIncentiveStripRewardsUseCaseImpl(private val incentiveRepository: IncentiveRepository) :
    RideListListener {
    override fun execute(data: List<IncentiveStripReward>) {
        incentiveRepository.setIncentiveStripRewards(data)
    }
}
