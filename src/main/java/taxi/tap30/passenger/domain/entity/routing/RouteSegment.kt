/*
 * Pairs a start and end coordinate with the congestion value for that stretch.
 */
package taxi.tap30.passenger.domain.entity.routing

import com.zalrerex.cartographer.LatLng

data class RouteSegment(
    val startPoint: LatLng,
    val endPoint: LatLng,
    val congestion: RouteCongestion
)
