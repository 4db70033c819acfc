package app.ride

import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideTag

/**
 * The prebook id of a ride made from a prebooking, taken from its Prebook tag; null otherwise.
 */
fun Ride.getPreBookId(): String? =
    tags?.filterIsInstance<RideTag.Prebook>()?.firstOrNull()?.prebookId
