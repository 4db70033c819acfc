package app.rewards

import kotlinx.coroutines.flow.Flow

import feature.reward.model.Reward
import feature.reward.model.RewardStatus

/**
 * Each method suspends: the result reaches the continuation, and the Object return may be a
 * suspension marker.
 */
interface RewardsRepository {
    suspend fun getRewardsFlow(): Flow<List<Reward>>

    suspend fun update(rewardId: String, newStatus: RewardStatus)

    suspend fun redeemVoucherCode(code: String): String
}
