package taxi.tap30.api.models.routing

import taxi.tap30.passenger.domain.entity.routing.RouteLeg

/**
 * Converts leg info DTO object to leg info domain entity.
 */
fun RouteLegDto.toRouteLeg(): RouteLeg {
  // The result keeps one congestion entry per input segment, in the same order.
  return RouteLeg(
    congestion = congestion.map { it.toRouteCongestion() }
  )
}
