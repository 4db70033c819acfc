/*
 * Stand-in for the Mapbox Navigation SDK (v2), which no reachable registry serves. It holds only the
 * members this app calls, doing the plain work they imply; no routing engine, nothing is rendered.
 */
package map.routearrow

import app.navigation.routeline.RouteLineInstaller

/** Installs map UI parts (such as the maneuver arrows) and keeps them until they are uninstalled. */
class RouteArrowApi {
    private val installed = mutableListOf<Any>()

    val components: List<Any> get() = installed.toList()

    fun install(component: Any): RouteLineInstaller {
        installed += component
        return RouteLineInstaller { installed.remove(component) }
    }
}
