/*
 * Builds a PreviewServiceRoute from its DTO, returning null if route data, ETA or traffic status
 * is missing.
 */
package ridepreview.mapper

import app.ride.ui.PreviewServiceRoute
import taxi.tap30.api.models.routing.toRouteData
import taxi.tap30.passenger.ridepreview.data.api.dto.PreviewServiceRouteDto

fun PreviewServiceRouteDto.toPreviewServiceRouteDto(): PreviewServiceRoute? {
    // Each early return leaves the function before the constructor runs; the ETA is converted with
    // toInt.
    return PreviewServiceRoute(
        routeData?.toRouteData() ?: return null,
        etaMinutes?.toInt() ?: return null,
        trafficStatus ?: return null
    )
}
