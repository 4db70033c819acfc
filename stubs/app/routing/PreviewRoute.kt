/*
 * Stand-in for the Mapbox Navigation SDK (v2), which no reachable registry serves. It holds only the
 * members this app calls, doing the plain work they imply; no routing engine, nothing is rendered.
 */
package app.routing

import com.mapbox.api.directions.v5.models.DirectionsResponse
import com.mapbox.api.directions.v5.models.DirectionsRoute
import com.mapbox.api.directions.v5.models.RouteOptions

/**
 * One route of a directions response. Its id is "<response uuid>#<route index>", so two routes are
 * the same route when their ids match.
 */
class PreviewRoute(
    val directionsRoute: DirectionsRoute,
    val routeOptions: RouteOptions?,
    val origin: RouteWaypoints,
    val responseUuid: String?,
    val routeIndex: Int = directionsRoute.routeIndex()?.toIntOrNull() ?: 0,
) {
    val id: String get() = "${responseUuid ?: "local"}#$routeIndex"

    override fun equals(other: Any?): Boolean =
        other is PreviewRoute && other.id == id && other.directionsRoute == directionsRoute

    override fun hashCode(): Int = id.hashCode()

    companion object {
        /** Wraps every route of [response], numbering them in response order. */
        @JvmStatic
        fun create(response: DirectionsResponse, options: RouteOptions?, origin: RouteWaypoints): List<PreviewRoute> =
            response.routes().mapIndexed { index, route ->
                PreviewRoute(route, options ?: route.routeOptions(), origin, response.uuid(), index)
            }
    }
}

fun List<PreviewRoute>.toDirectionsRoutes(): List<DirectionsRoute> = map { it.directionsRoute }

fun DirectionsRoute.toNavigationRoute(origin: RouteWaypoints): PreviewRoute =
    PreviewRoute(this, routeOptions(), origin, null)
