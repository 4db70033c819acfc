/*
 * Maps a route style DTO to its resource by copying the route string into the url field.
 */
package app.api.mapper

import app.resource.RouteStyleResource

fun RouteStyleResourceDto.toRouteStyleResource(): RouteStyleResource {
    return RouteStyleResource(
        url = this.route
    )
}
