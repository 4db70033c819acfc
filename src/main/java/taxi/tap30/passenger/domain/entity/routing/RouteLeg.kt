/*
 * A leg holds its congestion entries and is Serializable so RouteData can be serialized.
 */
package taxi.tap30.passenger.domain.entity.routing

import java.io.Serializable

data class RouteLeg(
    val congestion: List<RouteCongestion>
) : Serializable
