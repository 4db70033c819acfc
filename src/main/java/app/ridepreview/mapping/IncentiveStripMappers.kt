/*
 * Converts incentive strip reward DTOs into domain IncentiveStripReward values, with the reward
 * type mapped by a separate enum mapper.
 */
package app.ridepreview.mapping

import incentive.IncentiveStripReward
import incentive.IncentiveType
import taxi.tap30.passenger.ridepreview.data.api.dto.IncentiveStripRewardDto
import taxi.tap30.passenger.ridepreview.data.api.dto.IncentiveTypeDto

/**
 * A missing incentiveType falls back to IncentiveType.Classic, so an untyped reward is shown as a
 * classic one instead of failing.
 */
internal fun IncentiveStripRewardDto.toIncentiveStripReward(): IncentiveStripReward =
    IncentiveStripReward(
        id = id,
        serviceKey = serviceKey,
        isClaimable = isClaimable,
        description = description,
        type = incentiveType?.toIncentiveStripRewardType() ?: IncentiveType.Classic
    )

/**
 * The when has no else branch, so each DTO constant must be listed here for the mapping to
 * compile.
 */
internal fun IncentiveTypeDto.toIncentiveStripRewardType(): IncentiveType =
    when (this) {
        IncentiveTypeDto.Classic -> IncentiveType.Classic
        IncentiveTypeDto.ReturnRide -> IncentiveType.ReturnRide
        IncentiveTypeDto.BackToBack -> IncentiveType.BackToBack
        IncentiveTypeDto.PriceLock -> IncentiveType.PriceLock
    }
