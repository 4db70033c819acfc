/*
 * Combines a required ride with optional extra info, safety and tip states.
 */
package taxi.tap30.passenger.domain.entity

data class RideStatusV22(
    val ride: Ride,
    val rideExtraInfo: RideExtraInfo?,
    val safety: ActiveSafety?,
    val tip: ActiveTip?
)
