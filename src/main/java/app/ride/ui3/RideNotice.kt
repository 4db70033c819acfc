/*
 * Models a closed set of ride notices, so a when over RideNotice can cover all three variants
 * exhaustively.
 */
package app.ride.ui3

import app.ride.message.RideMessage
import taxi.tap30.passenger.domain.entity.Ride

sealed class RideNotice {
    data class RideRequest(val noticeType: RideMessage) : RideNotice()
    data class Rating(val ride: Ride) : RideNotice()
    data class FindingDriver(val ride: Ride, val noticeType: RideMessage) : RideNotice()
}
