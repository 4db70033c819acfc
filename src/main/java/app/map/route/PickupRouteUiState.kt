/*
 * Holds the pickup route map's inputs and derives the forward route as a single point list from
 * the remaining segments.
 */
package app.map.route

import com.zalrerex.cartographer.LatLng
import taxi.tap30.passenger.domain.entity.routing.RouteCongestion
import taxi.tap30.passenger.domain.entity.routing.RouteSegment

data class PickupRouteUiState(
    val driverLocation: DriverLocation? = null,
    val passedRoute: List<LatLng>? = null,
    val forwardSegments: List<RouteSegment>? = null,
    val rideRoutingConfig: Map<RouteCongestion, String>? = null,
) {
    /**
     * Takes every segment's start and only the last segment's end, so joints are not doubled: A→B,
     * B→C gives A, B, C.
     */
    val forwardRoute: List<LatLng>? = forwardSegments?.let {
        it.mapIndexed { index, segment ->
            listOfNotNull(
                segment.startPoint,
                if (index == it.lastIndex) segment.endPoint else null,
            )
        }.flatten()
    }

    data class DriverLocation(
        val latLng: LatLng,
        val bearing: Float?,
    )
}
