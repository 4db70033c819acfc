/*
 * Bundles a ride's id and status with a question payload that may be null.
 */
package app.ride.ui3

import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.RideStatus
import taxi.tap30.passenger.ui.RideQuestionDto

data class RideQuestion(
    val rideId: RideId,
    val rideStatus: RideStatus,
    val questionDto: RideQuestionDto?
)
