/*
 * Sets a reward's status by id through the repository, adding no checks and returning nothing.
 */
package discount.usecase

import app.rewards.RewardsRepository
import feature.reward.model.RewardStatus

class UpdateRewardStatusUseCase(val repository: RewardsRepository){
    suspend fun execute(rewardId: String, status: RewardStatus){
        repository.update(rewardId, status)
    }
}
