/*
 * Marks a point along a route with its distance from the route start, an optional id and a
 * confirmation flag.
 */
package app.navigation6

import app.flags.LatLng as LatLng2

data class NotificationEvent(
    val distanceFromBeginningRoute: Double,
    val point: LatLng2,
    val id: String?,
    val needsConfirmation: Boolean,
) {
    companion object {
        /**
         * Zero distance and a null id.
         */
        val mock = NotificationEvent(
            distanceFromBeginningRoute = 0.0,
            point = LatLng2.mock,
            id = null,
            needsConfirmation = false
        )
    }
}
