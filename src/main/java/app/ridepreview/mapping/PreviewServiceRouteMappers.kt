/*
 * Turns a route DTO into a domain PreviewServiceRoute only when all of its parts are present.
 */
package app.ridepreview.mapping

import ridepreview.PreviewServiceRoute
import taxi.tap30.api.models.routing.toRouteData
import taxi.tap30.passenger.ridepreview.data.api.dto.PreviewServiceRouteDto

/**
 * If any of routeData, etaMinutes or trafficStatus is null, the whole route is discarded.
 */
internal fun PreviewServiceRouteDto.toPreviewServiceRouteDto(): PreviewServiceRoute? =
    if (routeData == null || etaMinutes == null || trafficStatus == null) null
    else
        PreviewServiceRoute(
            routeData = routeData.toRouteData(),
            eta = etaMinutes.toInt(),
            trafficStatus = trafficStatus
        )
