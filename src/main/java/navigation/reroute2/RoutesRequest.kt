/*
 * Describes one route request for a trip: its two end points, optional zone avoidance flags,
 * heading and reason.
 */
package navigation.reroute2

import app.flags.LatLng as LatLng2

data class RoutesRequest(
    val tripId: String,
    val origin: LatLng2,
    val destination: LatLng2,
    val avoidTrafficZone: Boolean? = null,
    val avoidOddEvenZone: Boolean? = null,
    val bearing: Int?,
    val reason: RouteRequestReason,
) {
    companion object {
        /**
         * Fixed sample with an empty trip id, mock points and the RideStart reason.
         */
        val mock: RoutesRequest = RoutesRequest(
            tripId = "",
            origin = LatLng2.mock,
            destination = LatLng2.mock,
            bearing = null,
            reason = RouteRequestReason.RideStart,
        )
    }
}
