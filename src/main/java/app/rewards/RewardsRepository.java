/*
 * Rewards operations, each taking a coroutine Continuation: one yields a Flow of reward lists, one
 * sets a reward's status by string key, and one redeems a voucher code and yields a String.
 */
package app.rewards;

import kotlin.Unit;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import feature.reward.model.Reward;
import feature.reward.model.RewardStatus;

public interface RewardsRepository {
    Object getRewardsFlow(Continuation<? super Flow<? extends List<Reward>>> continuation);

    Object update(String str, RewardStatus rewardStatus, Continuation<? super Unit> continuation);

    Object redeemVoucherCode_1B_khUE(String str, Continuation<? super String> continuation);
}
