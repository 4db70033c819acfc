package app.route2

import taxi.tap30.passenger.domain.entity.RideStatus
import taxi.tap30.passenger.domain.entity.routing.RouteData

import kotlinx.coroutines.flow.Flow

interface RouteFetcher {
    /**
     * Returns a flow of route data for the given key and ride status.
     */
    fun execute(rideId: String, rideStatus: RideStatus): Flow<RouteData?>
}
