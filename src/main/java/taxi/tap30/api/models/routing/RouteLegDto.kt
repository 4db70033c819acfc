/*
 * Converts a route leg by mapping each congestion entry in order.
 */
package taxi.tap30.api.models.routing

import taxi.tap30.passenger.domain.entity.routing.RouteLeg

fun RouteLegDto.toRouteLeg() = RouteLeg(
    congestion = congestion.map { dto -> dto.toRouteCongestion() }
)
