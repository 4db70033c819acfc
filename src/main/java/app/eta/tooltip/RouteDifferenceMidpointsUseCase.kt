/*
 * Picks, for each of two route geometries, a point lying on that route but not on the other. Each
 * decoded list loses the points it shares with the other, and the Pair holds the middle remaining
 * element of each, or null when none remain.
 */
package app.eta.tooltip

import app.flags.LatLng as LatLng2

open class RouteDifferenceMidpointsUseCase(
    private val decodePolylineToLatLngsUseCase: PolylineDecoder,
) {
    open fun execute(
        firstRouteGeometry: String,
        secondRouteGeometry: String,
    ): Pair<LatLng2?, LatLng2?> {
        val firstRouteCoordinates = decodePolylineToLatLngsUseCase.execute(firstRouteGeometry, 6)
        val secondRouteCoordinates = decodePolylineToLatLngsUseCase.execute(secondRouteGeometry, 6)

        val firstPolylineMinusSecondPolyline = firstRouteCoordinates - secondRouteCoordinates.toSet()
        val secondPolylineMinusFirstPolyline = secondRouteCoordinates - firstRouteCoordinates.toSet()

        val firstRouteMidpoint = firstPolylineMinusSecondPolyline.getOrNull(firstPolylineMinusSecondPolyline.size / 2)
        val secondRouteMidpoint = secondPolylineMinusFirstPolyline.getOrNull(secondPolylineMinusFirstPolyline.size / 2)

        return Pair(firstRouteMidpoint, secondRouteMidpoint)
    }
}
