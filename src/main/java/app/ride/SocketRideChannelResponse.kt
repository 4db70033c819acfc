/*
 * Carries one ride-channel update: the ride and its TimeEpoch timestamp, plus an active tip and
 * extra ride info, either of which may be null.
 */
package app.ride

import taxi.tap30.passenger.domain.entity.ActiveTip
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideExtraInfo
import taxi.tap30.passenger.domain.entity.TimeEpoch

data class SocketRideChannelResponse(
    val ride: Ride,
    val tip: ActiveTip?,
    val rideExtraInfo: RideExtraInfo?,
    val timestamp: TimeEpoch,
)
