/*
 * Stand-in for the Mapbox Navigation SDK (v2), which no reachable registry serves. It holds only the
 * members this app calls, doing the plain work they imply; no routing engine, nothing is rendered.
 */
package app.buildings

import android.content.Context
import app.navigation.routeline.RouteLineInstaller
import com.mapbox.maps.MapView
import maneuver.ManeuverView
import map.routearrow.RouteArrowApi
import map.routearrow.options.RouteArrowOptions

/** The settings of the maneuver arrow part, filled in by the block given to [routeArrow]. */
class RouteArrowView internal constructor(context: Context) {
    var options: RouteArrowOptions = RouteArrowOptions.Builder(context).build()
}

/** Installs maneuver arrows for [mapView], drawn with the options that [config] sets. */
fun RouteArrowApi.routeArrow(mapView: MapView, config: RouteArrowView.() -> Unit = {}): RouteLineInstaller {
    val settings = RouteArrowView(mapView.context).apply(config)
    return install(ManeuverView(settings.options))
}
