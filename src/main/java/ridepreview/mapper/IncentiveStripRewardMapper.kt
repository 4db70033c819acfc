package ridepreview.mapper

import app.incentive.model.IncentiveStripReward
import app.incentive.model.RideVariant
import taxi.tap30.passenger.ridepreview.data.api.dto.IncentiveStripRewardDto
import taxi.tap30.passenger.ridepreview.data.api.dto.IncentiveTypeDto

/**
 * A missing incentiveType falls back to RideVariant.Classic, so every strip reward always carries
 * a variant.
 */
fun IncentiveStripRewardDto.toIncentiveStripReward(): IncentiveStripReward {
    return IncentiveStripReward(
        id = id,
        serviceKey = serviceKey,
        isClaimable = isClaimable,
        description = description,
        incentiveType = incentiveType?.toIncentiveStripRewardType() ?: RideVariant.Classic
    )
}

fun IncentiveTypeDto.toIncentiveStripRewardType(): RideVariant {
    // The when has no else branch, so a new IncentiveTypeDto constant will not compile until it is
    // mapped here.
    return when (this) {
        IncentiveTypeDto.PriceLock -> RideVariant.EvvoDex
        IncentiveTypeDto.BackToBack -> RideVariant.BackToBack
        IncentiveTypeDto.ReturnRide -> RideVariant.EvraLio
        IncentiveTypeDto.Classic -> RideVariant.Classic
    }
}
