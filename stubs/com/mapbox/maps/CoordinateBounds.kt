/*
 * Stand-in for the Mapbox Maps SDK v10, which no reachable registry serves (only v9 and older are).
 * It holds only the members this app calls, so that the app's code compiles and runs; nothing is
 * rendered.
 */
package com.mapbox.maps

import com.mapbox.geojson.Point

data class CoordinateBounds @JvmOverloads constructor(
    val southwest: Point,
    val northeast: Point,
    val infiniteBounds: Boolean = false,
) {
    fun contains(point: Point, wrappedCoordinates: Boolean = false): Boolean =
        infiniteBounds || (point.latitude() in southwest.latitude()..northeast.latitude() &&
            point.longitude() in southwest.longitude()..northeast.longitude())

    fun southeast(): Point = Point.fromLngLat(northeast.longitude(), southwest.latitude())

    fun northwest(): Point = Point.fromLngLat(southwest.longitude(), northeast.latitude())

    fun center(): Point = Point.fromLngLat(
        (southwest.longitude() + northeast.longitude()) / 2,
        (southwest.latitude() + northeast.latitude()) / 2,
    )
}
