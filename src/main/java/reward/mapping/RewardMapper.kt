/*
 * Converts a reward DTO into the reward domain model, copying fields one to one.
 */
package reward.mapping

import discount.api.dto.RewardDto
import feature.reward.model.Reward
import feature.reward.model.RewardStatus
import taxi.tap30.passenger.domain.entity.TimeEpoch

/**
 * A status with no matching RewardStatus key becomes Active.
 */
fun RewardDto.toReward() =
    Reward(
        id = id,
        title = title,
        description = description,
        expiredAt = TimeEpoch(expiredAt),
        used = used,
        total = total,
        status = RewardStatus.entries.firstOrNull { it.key == status } ?: RewardStatus.Active,
        deactivable = deactivable,
    )
