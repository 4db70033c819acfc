/*
 * Map settings pairing gesture switches with a zoom range. The default enables rotation and pitch
 * and allows zoom from 4 to 20.
 */
package app.map2

data class MapConfig (
    val gestures : MapGestures,
    val zoom : MapZoom
){
    companion object {
        val default = MapConfig(
            gestures = MapGestures(
                rotationEnabled = true,
                pitchEnabled = true
            ),
            zoom = MapZoom(
                min = 4.0,
                max = 20.0
            )
        )
    }
}
