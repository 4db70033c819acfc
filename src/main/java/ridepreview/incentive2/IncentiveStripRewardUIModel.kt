/*
 * Carries display data for one reward strip, with two flags derived from its ride variant.
 */
package ridepreview.incentive2

import app.incentive.model.RideVariant
import app.architecture.StringResource

data class IncentiveStripRewardUIModel(
    val rewardId: String,
    val description: StringResource,
    val buttonText: StringResource?,
    val isLoading: Boolean,
    val incentiveType: RideVariant
) {
    /**
     * Getters, so both flags are recomputed from incentiveType on every access.
     */
    val isPriceLock get() = incentiveType == RideVariant.EvvoDex
    val isReturnRide get() = incentiveType == RideVariant.EvraLio
}
