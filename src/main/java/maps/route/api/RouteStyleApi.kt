package maps.route.api

import app.map.zoom.RouteStyleConfigDto

/**
 * Fetches the route style configuration found at [path].
 */
interface RouteStyleApi {
    suspend fun getRouteStyle(path: String): RouteStyleConfigDto
}
