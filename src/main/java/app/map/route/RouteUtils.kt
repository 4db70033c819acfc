package app.map.route

import com.zalrerex.cartographer.LatLng
import taxi.tap30.passenger.domain.entity.routing.RouteSegment

/**
 * Converts a list of route segments to a list of distinct [LatLng].
 */
fun List<RouteSegment>.flattenToPoints(): List<LatLng> {
    // distinct drops every repeated point, not only shared joints, keeping first occurrences.
    return this
        .map { listOf(it.startPoint, it.endPoint) }
        .flatten()
        .distinct()
}
