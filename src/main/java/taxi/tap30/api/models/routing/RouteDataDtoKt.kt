package taxi.tap30.api.models.routing

import com.mapbox.geojson.utils.PolylineUtils

import taxi.tap30.passenger.domain.entity.routing.RouteData

/**
 * Precision used to decode the encoded route geometry polyline.
 */
private const val POLYLINE_DEFAULT_PRECISION = 5

/**
 * Converts route info DTO object to route info domain entity.
 */
fun RouteDataDto.toRouteData(): RouteData {
  // Precision 5 means coordinates were encoded scaled by 10^5, so 35.7 is stored as 3570000.
  return RouteData(
    points = PolylineUtils.decode(geometry, POLYLINE_DEFAULT_PRECISION),
    legs = legs.map { it.toRouteLeg() }
  )
}
