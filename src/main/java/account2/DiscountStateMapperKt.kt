/*
 * Translates between reward status and card state; any status other than Active or Inactive
 * becomes Locked, and Locked maps back only to Unavailable.
 */
package account2

import feature.reward.model.RewardStatus

internal fun RewardStatus.toDiscountCardStateUiModel() = when (this) {
    RewardStatus.Active -> AccountStatus.Active
    RewardStatus.Inactive -> AccountStatus.Inactive
    else -> AccountStatus.Locked
}

internal fun AccountStatus.toRewardStatus() = when (this) {
    AccountStatus.Active -> RewardStatus.Active
    AccountStatus.Inactive -> RewardStatus.Inactive
    AccountStatus.Locked -> RewardStatus.Unavailable
}
