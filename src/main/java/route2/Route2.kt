/*
 * Builds add-favorite navigation routes; ConfirmInfo fills its lat and long placeholders with a
 * location's coordinates.
 */
package route2

import com.zalrerex.cartographer.LatLng

sealed class Route2(private val path: String) {
    data object SelectLocation: Route2("select-location")
    object ConfirmInfo: Route2("confirm-info/{lat}/{long}") {
        fun getDestination(location: LatLng): String =
            route().replace("{lat}", location.latitude.toString()).replace("{long}", location.longitude.toString())
    }

    /**
     * For example, SelectLocation gives "add-favorite/select-location".
     */
    fun route() = "add-favorite/$path"
}
