/*
 * Holds navigation routes between two points, along with trip identifiers, arrival thresholds, a
 * ttl and an optional form.
 */
package app.navigation10

import app.csat.Csat as CsatForm
import app.flags.LatLng as LatLng2

data class RoutesModel(
    val code: String,
    val routes: List<NavigationRoute>,
    val uuid: String,
    val from: LatLng2,
    val to: LatLng2,
    val waypoints: List<LatLng2>?,
    val autoArrivalTime: Int?,
    val autoArrivalDistance: Int?,
    val ttl: Long?,
    val navigationRequestId: String? = null,
    val tripId: String,
    val csat: CsatForm? = null
) {
    companion object {
        /**
         * Fills every field with fixed values: empty strings, zero arrival time and distance, a
         * ttl of 900, an empty waypoint list and the mock instances of the nested types.
         */
        val mock = RoutesModel(
            code = "",
            routes = listOf(NavigationRoute.mock),
            uuid = "",
            from = LatLng2.mock,
            to = LatLng2.mock,
            waypoints = listOf(),
            autoArrivalTime = 0,
            autoArrivalDistance = 0,
            ttl = 900L,
            navigationRequestId = "",
            tripId = "",
            csat = CsatForm.mock
        )
    }
}
