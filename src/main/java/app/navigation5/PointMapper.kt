/*
 * Converts between GeoJSON points, ordered longitude then latitude, and LatLng2 values, ordered
 * latitude then longitude.
 */
package app.navigation5

import app.flags.LatLng as LatLng2
import com.mapbox.geojson.Point

fun Point.toLatLng() = LatLng2(latitude(), longitude())


fun LatLng2.toPoint(): Point = Point.fromLngLat(longitude, latitude)
