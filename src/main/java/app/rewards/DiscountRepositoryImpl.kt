/*
 * Keeps the user's rewards in a state flow that the API refills after each change. getRewardsFlow
 * fetches first, so its caller gets the loaded list. Redeeming or updating refetches once the API
 * call returns.
 */
package app.rewards

import discount.api.dto.RedeemVoucherRequestDto
import discount.api.dto.UpdateRewardRequestDto
import feature.reward.model.Reward
import feature.reward.model.RewardStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.update
import reward.RewardApi
import reward.mapping.toReward

class DiscountRepositoryImpl(
    val api: RewardApi,
) : RewardsRepository {
    /**
     * Null marks the list as not yet loaded, and filterNotNull keeps it from collectors.
     */
    private val rewards = MutableStateFlow<List<Reward>?>(null)

    private suspend fun fetchRewards() {
        val userRewards = api.getRewards().data.userRewards.map { dto -> dto.toReward() }
        rewards.update { userRewards }
    }

    override suspend fun getRewardsFlow(): Flow<List<Reward>> {
        fetchRewards()
        return rewards.filterNotNull()
    }


    /**
     * A failing redeem throws before `also`, so no refetch runs.
     */
    override suspend fun redeemVoucherCode(code: String) =
        api.redeem(RedeemVoucherRequestDto(code)).data.successMessage.also { fetchRewards() }

    override suspend fun update(rewardId: String, newStatus: RewardStatus) {
        api.updateReward(rewardId, UpdateRewardRequestDto(newStatus.key))
        fetchRewards()
    }

}
