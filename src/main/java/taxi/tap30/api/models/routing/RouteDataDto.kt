/*
 * Builds domain route data by decoding the encoded polyline geometry into points at five-digit
 * precision and converting each leg.
 */
package taxi.tap30.api.models.routing

import com.mapbox.geojson.utils.PolylineUtils
import taxi.tap30.passenger.domain.entity.routing.RouteData

private const val POLYLINE_DEFAULT_PRECISION = 5

fun RouteDataDto.toRouteData() = RouteData(
    geometry = PolylineUtils.decode(geometry, POLYLINE_DEFAULT_PRECISION),
    legs = legs.map { dto -> dto.toRouteLeg() }
)
