package ridepreview.incentive2

import app.incentive.model.IncentiveStripReward
import app.incentive.model.RideVariant
import app.architecture.StringResource
import taxi.tap30.passenger.feature.ridepreview.R

/**
 * Maps a reward to its strip UI model; only claimable rewards get an action button.
 */
fun IncentiveStripReward.toIncentiveStripRewardUIModel(loading: Boolean = false): IncentiveStripRewardUIModel {
    // Claimability is checked first, so a non-claimable PriceLock reward also gets no button; a
    // claimable PriceLock opens details instead of applying a discount.
    val buttonText = when {
        !isClaimable -> null
        incentiveType == RideVariant.EvvoDex -> {
            StringResource.ResStringResource(R.string.ride_preview_see_details)
        }
        else -> StringResource.ResStringResource(R.string.ride_preview_apply_discount)
    }

    return IncentiveStripRewardUIModel(
        rewardId = id,
        description = StringResource.TextStringResource(description),
        buttonText = buttonText,
        isLoading = loading,
        incentiveType = incentiveType
    )
}
