/*
 * Finds, for each of three route geometries, a point that belongs to that route alone. Each
 * decoded list has the points of both other routes removed, keeping order and any duplicates. The
 * element at index size / 2 of each remainder goes into the returned Triple. A route wholly
 * covered by the other two leaves nothing and yields null in its slot.
 */
package app.eta.tooltip

import app.flags.LatLng as LatLng2

open class ThreeRouteMidpointsUseCase(
    private val decodePolylineToLatLngsUseCase: PolylineDecoder,
) {
    open fun execute(
        firstRouteGeometry: String,
        secondRouteGeometry: String,
        thirdRouteGeometry: String,
    ): Triple<LatLng2?, LatLng2?, LatLng2?> {
        val firstRouteCoordinates = decodePolylineToLatLngsUseCase.execute(firstRouteGeometry, 6)
        val secondRouteCoordinates = decodePolylineToLatLngsUseCase.execute(secondRouteGeometry, 6)
        val thirdRouteCoordinates = decodePolylineToLatLngsUseCase.execute(thirdRouteGeometry, 6)

        // The first route is reduced in two steps, which gives the same result as subtracting both
        // sets at once, as done for the other routes.
        val firstPolylineMinusSecondPolyline = firstRouteCoordinates - secondRouteCoordinates.toSet()

        val firstPolylineMinusSecondAndThirdPolylines =
            firstPolylineMinusSecondPolyline -
                thirdRouteCoordinates.toSet()

        val secondPolylineMinusFirstAndThirdPolylinesTwo =
            secondRouteCoordinates -
                firstRouteCoordinates.toSet() -
                thirdRouteCoordinates.toSet()

        val thirdPolylineMinusFirstAndSecondPolylines =
            thirdRouteCoordinates -
                firstRouteCoordinates.toSet() -
                secondRouteCoordinates.toSet()

        val firstRouteMidpoint =
            firstPolylineMinusSecondAndThirdPolylines.getOrNull(
                firstPolylineMinusSecondAndThirdPolylines.size / 2,
            )
        val secondRouteMidpoint =
            secondPolylineMinusFirstAndThirdPolylinesTwo.getOrNull(
                secondPolylineMinusFirstAndThirdPolylinesTwo.size / 2,
            )
        val thirdRouteMidpoint =
            thirdPolylineMinusFirstAndSecondPolylines.getOrNull(
                thirdPolylineMinusFirstAndSecondPolylines.size / 2,
            )

        return Triple(
            first = firstRouteMidpoint,
            second = secondRouteMidpoint,
            third = thirdRouteMidpoint,
        )
    }
}
