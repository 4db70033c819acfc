/*
 * Groups a polled ride with optional extra info, safety and tip data.
 */
package taxi.tap30.passenger.domain.entity

data class PollingRideDto(
    val ride: Ride,
    val rideExtraInfo: RideExtraInfo?,
    val safety: ActiveSafety?,
    val tip: ActiveTip?,
)
