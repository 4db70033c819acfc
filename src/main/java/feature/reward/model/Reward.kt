/*
 * Holds one reward's details, expiry, used-of-total count, status and whether it can be
 * deactivated.
 */
package feature.reward.model

import taxi.tap30.passenger.domain.entity.TimeEpoch

data class Reward(
    val id: String,
    val title: String,
    val description: String,
    val expiredAt: TimeEpoch,
    val used: Int,
    val total: Int,
    val status: RewardStatus,
    val deactivable: Boolean
)
