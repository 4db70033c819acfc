/*
 * Holds one yes/no answer together with its ride and a ride status that may be null.
 */
package app.question

import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.RideStatus

data class RideQuestionResponse(
    val response: Boolean,
    val rideId: RideId,
    val rideStatus: RideStatus?
)
