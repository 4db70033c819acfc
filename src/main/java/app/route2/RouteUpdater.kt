package app.route2

import taxi.tap30.passenger.domain.entity.RideStatus
import taxi.tap30.passenger.domain.entity.routing.RouteData

interface RouteUpdater {
    /**
     * Takes the key, ride status and route data together in one call.
     */
    fun execute(rideId: String, rideStatus: RideStatus, data: RouteData?)
}
