/*
 * Hands out the repository's reward list stream unchanged, with no filtering or mapping.
 */
package discount.usecase

import app.rewards.RewardsRepository
import feature.reward.model.Reward
import kotlinx.coroutines.flow.Flow

class GetRewardsUseCase(val repository: RewardsRepository){
    suspend fun execute(): Flow<List<Reward>> = repository.getRewardsFlow()
}
