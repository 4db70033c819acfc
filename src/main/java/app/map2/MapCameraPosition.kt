/*
 * A camera snapshot holding the target coordinate, zoom, tilt and bearing.
 */
package app.map2

import app.flags.LatLng as LatLng2

data class MapCameraPosition(
    val target: LatLng2,
    val zoom: Float,
    val tilt: Float,
    val bearing: Float
)
