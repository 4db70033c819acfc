/*
 * Returns the decoded point at index size / 2 of one route geometry, or null when it decodes to no
 * points.
 */
package app.eta.tooltip

import app.flags.LatLng as LatLng2

open class SingleRouteMidpointUseCase(
    private val decodePolylineToLatLngsUseCase: PolylineDecoder,
) {
    open fun execute(routeGeometry: String): LatLng2? {
        val routeCoordinates = decodePolylineToLatLngsUseCase.execute(routeGeometry, 6)
        return routeCoordinates.getOrNull(routeCoordinates.size / 2)
    }
}
