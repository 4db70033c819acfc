/*
 * Pairs a ride id and its status with a pickup route that may be null.
 */
package app.ride6

import taxi.tap30.passenger.domain.entity.RideStatus
import taxi.tap30.passenger.domain.entity.routing.RouteData

data class PickupRouteCache(
    val rideId: String,
    val rideStatus: RideStatus,
    val pickupRouteData: RouteData?,
)
