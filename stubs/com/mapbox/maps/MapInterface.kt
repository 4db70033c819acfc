/*
 * Stand-in for the Mapbox Maps SDK v10, which no reachable registry serves (only v9 and older are).
 * It holds only the members this app calls, so that the app's code compiles and runs; nothing is
 * rendered.
 */
package com.mapbox.maps

import com.mapbox.geojson.Point

/** The native map behind [MapboxMap]; only its projection is used. */
interface MapInterface {
    fun pixelsForCoordinates(coordinates: List<Point>): List<ScreenCoordinate>
}
