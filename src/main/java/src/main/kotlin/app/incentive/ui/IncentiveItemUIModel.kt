/*
 * Holds the state of one incentive list row, filled by toIncentiveItemUIModel.
 */
package app.incentive.ui

import app.architecture.StringResource

data class IncentiveItemUIModel(
    val title: StringResource,
    val prizeTitle: StringResource,
    val prizeDescription: StringResource,
    val isClaimed: Boolean,
    val isReturnRide: Boolean,
    val shouldShowLock: Boolean,
)
