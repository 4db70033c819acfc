/*
 * Maps each congestion level of the transport model one-to-one onto the domain level of the same
 * name.
 */
package taxi.tap30.api.models.routing

import taxi.tap30.passenger.domain.entity.routing.RouteCongestion

/**
 * Converts congestion DTO object to congestion domain entity.
 */
fun RouteCongestionDto.toRouteCongestion(): RouteCongestion {
  // The when is returned as a value with no else branch, so any new DTO level needs its own branch
  // here.
  return when (this) {
    RouteCongestionDto.Unknown -> RouteCongestion.Unknown
    RouteCongestionDto.Low -> RouteCongestion.Low
    RouteCongestionDto.Moderate -> RouteCongestion.Moderate
    RouteCongestionDto.Heavy -> RouteCongestion.Heavy
    RouteCongestionDto.Severe -> RouteCongestion.Severe
  }
}
