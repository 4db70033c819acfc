/*
 * Converts a route style between its cache and resource forms, carrying the route field over as
 * url and back.
 */
package app.cache.mapper

import app.resource.RouteStyleResource

fun RouteStyleResourceCacheDto.toRouteStyleResource(): RouteStyleResource =
    RouteStyleResource(
        url = route,
    )

fun RouteStyleResource.toRouteStyleResourceCacheDto(): RouteStyleResourceCacheDto =
    RouteStyleResourceCacheDto(
        route = url,
    )
