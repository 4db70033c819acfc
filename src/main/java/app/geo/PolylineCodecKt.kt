package app.geo

import app.flags.LatLng
import app.navigation5.toLatLng
import com.mapbox.geojson.Point
import com.mapbox.geojson.utils.PolylineUtils

/**
 * Collapses doubled forward slashes ("//") in the encoded geometry into single ones
 * before decoding it with [PolylineUtils.decode].
 */
fun decodePolylineToLatLng(encodedGeometry: String, precision: Int): List<LatLng> =
    PolylineUtils.decode(encodedGeometry.replace("//", "/"), precision).map { it.toLatLng() }

/**
 * Point.fromLngLat takes longitude first. The precision must match the one used when decoding, or
 * coordinates come out scaled.
 */
fun encodeLatLngToPolyLine(locations: List<LatLng>, precision: Int): String =
    PolylineUtils.encode(locations.map { Point.fromLngLat(it.longitude, it.latitude) }, precision)
