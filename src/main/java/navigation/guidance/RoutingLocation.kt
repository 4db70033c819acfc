/*
 * A route endpoint given by coordinates, optionally marked as the user's own location or tied to a
 * point of interest.
 */
package navigation.guidance

import app.flags.LatLng as LatLng2
import app.poi.model.Poi

data class RoutingLocation(
    val latLng: LatLng2,
    val isMyLocation: Boolean = false,
    val poi: Poi? = null,
) {
    companion object {
        val mock = RoutingLocation(LatLng2.mock)
    }
}
