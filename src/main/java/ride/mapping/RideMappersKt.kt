/*
 * Converts a ride into a return-ride status request from its origin, destinations and service key.
 */
package ride.mapping

import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.quest.GetReturnRideStatusRequest

/**
 * Destination locations keep the ride's destination order.
 */
fun Ride.toGetReturnRideStatusRequest() =
    GetReturnRideStatusRequest(
        origin.location,
        destinations.map { it.location },
        serviceKey
    )
