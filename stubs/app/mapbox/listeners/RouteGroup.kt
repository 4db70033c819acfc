/*
 * Stand-in for the Mapbox Navigation SDK (v2), which no reachable registry serves. It holds only the
 * members this app calls, doing the plain work they imply; no routing engine, nothing is rendered.
 */
package app.mapbox.listeners

import app.routes.RoutesObserver
import app.routes.RoutesUpdatedResult
import app.routing.PreviewRoute

/**
 * The navigator: holds the current routes (primary first) and the leg being travelled, and tells
 * its routes observers whenever the routes are set.
 */
open class RouteGroup {
    private var routes: List<PreviewRoute> = emptyList()
    private val routesObservers = mutableListOf<RoutesObserver>()

    var currentLegIndex: Int = 0
        private set

    fun getNavigationRoutes(): List<PreviewRoute> = routes

    fun setNavigationRoutes(routes: List<PreviewRoute>) = setNavigationRoutes(routes, 0)

    fun setNavigationRoutes(routes: List<PreviewRoute>, initialLegIndex: Int) {
        this.routes = routes.toList()
        currentLegIndex = initialLegIndex
        val reason = if (routes.isEmpty()) "CLEAN_UP" else "NEW"
        val result = RoutesUpdatedResult(this.routes, reason)
        routesObservers.toList().forEach { it.onRoutesChanged(result) }
    }

    /** The observer is told the current routes at once when there are any. */
    fun registerRoutesObserver(observer: RoutesObserver) {
        routesObservers += observer
        if (routes.isNotEmpty()) observer.onRoutesChanged(RoutesUpdatedResult(routes, "NEW"))
    }

    fun unregisterRoutesObserver(observer: RoutesObserver) {
        routesObservers -= observer
    }
}
