/*
 * Value for a pushed ride alert: ride, status, alert type, description text and delay-level icon.
 */
package ride.notification

import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.RideStatus

data class ShowUpPushedNotification(
    val rideId: RideId,
    val rideStatus: RideStatus,
    val type: ShowUpAlert,
    val description: String,
    val iconType: DelayLevel
)
