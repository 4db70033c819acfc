/*
 * Holds the ride options a passenger chose, sent with CDP analytics events.
 */
package app.ride.analytics

data class RideCdpRideOptions(
    val waitingTime: Int,
    val needTrunk: Boolean,
    val silentRide: Boolean,
    val hasReturn: Boolean = false,
    val rewardApplied: Boolean = false,
)
