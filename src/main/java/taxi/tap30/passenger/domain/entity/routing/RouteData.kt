/*
 * A route's geometry points together with its legs, which carry the congestion data.
 */
package taxi.tap30.passenger.domain.entity.routing

import com.mapbox.geojson.Point
import java.io.Serializable

data class RouteData(
    val points: List<Point>,
    val legs: List<RouteLeg>
): Serializable
