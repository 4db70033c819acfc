/*
 * Stand-in for the Mapbox Navigation SDK (v2), which no reachable registry serves. It holds only the
 * members this app calls, doing the plain work they imply; no routing engine, nothing is rendered.
 */
package app.routing

/** Where a route came from: the default router or a fallback built by the app itself. */
sealed class RouteWaypoints {
    class Default : RouteWaypoints() {
        override fun equals(other: Any?): Boolean = other is Default
        override fun hashCode(): Int = 1
    }

    class Fallback : RouteWaypoints() {
        override fun equals(other: Any?): Boolean = other is Fallback
        override fun hashCode(): Int = 2
    }
}
