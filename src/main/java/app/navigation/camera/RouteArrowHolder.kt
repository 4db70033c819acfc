package app.navigation.camera

import app.navigation11.OffRouteListener
import com.mapbox.navigation.core.trip.session.OffRouteObserver

/**
 * Passes the navigator's off-route reports on; only leaving the route is reported.
 */
class RouteArrowHolder(
    private val onOffRoute: OffRouteListener,
) : OffRouteObserver {
    override fun onOffRouteStateChanged(offRoute: Boolean) {
        if (offRoute) onOffRoute.onOffRoute()
    }
}
