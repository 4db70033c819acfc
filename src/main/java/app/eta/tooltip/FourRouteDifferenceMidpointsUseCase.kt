/*
 * Finds, for each of four route geometries, a point that lies on that route but on none of the
 * other three. All four strings are decoded by the injected decoder. From each coordinate list,
 * every point found in any other list is removed, and the rest keep their order. The element at
 * index size / 2 of what remains is then chosen. When nothing remains, as when one route is fully
 * covered by the others, that slot of the returned QuadrupleLatLng is null.
 */
package app.eta.tooltip

import app.navigation6.QuadrupleLatLng

open class FourRouteDifferenceMidpointsUseCase(
    private val decodePolylineToLatLngsUseCase: PolylineDecoder,
) {
    open fun execute(
        firstRouteGeometry: String,
        secondRouteGeometry: String,
        thirdRouteGeometry: String,
        fourthRouteGeometry: String,
    ): QuadrupleLatLng {
        val firstRouteCoordinates = decodePolylineToLatLngsUseCase.execute(firstRouteGeometry, 6)
        val secondRouteCoordinates = decodePolylineToLatLngsUseCase.execute(secondRouteGeometry, 6)
        val thirdRouteCoordinates = decodePolylineToLatLngsUseCase.execute(thirdRouteGeometry, 6)
        val fourthRouteCoordinates = decodePolylineToLatLngsUseCase.execute(fourthRouteGeometry, 6)

        // Subtracting a Set removes every point equal to any of its members, and the remaining
        // points keep their route order, duplicates included.
        val firstPolylineMinusSecondPolyline = firstRouteCoordinates - secondRouteCoordinates.toSet()

        val firstPolylineMinusSecondThirdAndFourthPolylines =
            firstPolylineMinusSecondPolyline -
                thirdRouteCoordinates.toSet() -
                fourthRouteCoordinates.toSet()

        val secondPolylineMinusFirstThirdAndFourthPolylines =
            secondRouteCoordinates -
                firstRouteCoordinates.toSet() -
                thirdRouteCoordinates.toSet() -
                fourthRouteCoordinates.toSet()

        val thirdPolylineMinusFirstSecondAndFourthPolylines =
            thirdRouteCoordinates -
                firstRouteCoordinates.toSet() -
                secondRouteCoordinates.toSet() -
                fourthRouteCoordinates.toSet()

        val fourthPolylineMinusFirstSecondAndThirdPolylines =
            fourthRouteCoordinates -
                firstRouteCoordinates.toSet() -
                secondRouteCoordinates.toSet() -
                thirdRouteCoordinates.toSet()

        // A remainder of 5 points gives index 2, and a remainder of 4 points also gives index 2.
        // With 0 points, index 0 is out of range and getOrNull returns null.
        val firstRouteMidpoint =
            firstPolylineMinusSecondThirdAndFourthPolylines.getOrNull(
                firstPolylineMinusSecondThirdAndFourthPolylines.size / 2,
            )
        val secondRouteMidpoint =
            secondPolylineMinusFirstThirdAndFourthPolylines.getOrNull(
                secondPolylineMinusFirstThirdAndFourthPolylines.size / 2,
            )
        val thirdRouteMidpoint =
            thirdPolylineMinusFirstSecondAndFourthPolylines.getOrNull(
                thirdPolylineMinusFirstSecondAndFourthPolylines.size / 2,
            )
        val fourthRouteMidpoint =
            fourthPolylineMinusFirstSecondAndThirdPolylines.getOrNull(
                fourthPolylineMinusFirstSecondAndThirdPolylines.size / 2,
            )

        return QuadrupleLatLng(
            first = firstRouteMidpoint,
            second = secondRouteMidpoint,
            third = thirdRouteMidpoint,
            fourth = fourthRouteMidpoint,
        )
    }
}
