/*
 * Carries one ride's location update, with a location that may be null and the time it was
 * reported.
 */
package app.ride.socket

import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.RideLocation
import taxi.tap30.passenger.domain.entity.TimeEpoch

data class SocketLocationChannelResponse(
    val rideId: RideId,
    val location: RideLocation?,
    val timestamp: TimeEpoch
)
