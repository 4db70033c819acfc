/*
 * Maps each route congestion DTO value onto the domain level of the same name. With no else
 * branch, the when must list every DTO value to compile.
 */
package taxi.tap30.api.models.routing

import taxi.tap30.passenger.domain.entity.routing.RouteCongestion

fun RouteCongestionDto.toRouteCongestion() = when (this) {
    RouteCongestionDto.Unknown -> RouteCongestion.Unknown
    RouteCongestionDto.Low -> RouteCongestion.Low
    RouteCongestionDto.Moderate -> RouteCongestion.Moderate
    RouteCongestionDto.Heavy -> RouteCongestion.Heavy
    RouteCongestionDto.Severe -> RouteCongestion.Severe
}
