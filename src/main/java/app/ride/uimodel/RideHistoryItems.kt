/*
 * Holds one page's most recent ride plus its remaining rides.
 */
package app.ride.uimodel

import kotlinx.collections.immutable.ImmutableList

data class RideHistoryItems(
    val lastRide: LastRideUiModel?,
    val recentRides: ImmutableList<RideItemUiModel>,
)
