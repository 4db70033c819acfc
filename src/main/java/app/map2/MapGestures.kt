/*
 * Switches for whether the map accepts rotation and pitch gestures.
 */
package app.map2

data class MapGestures(
    val rotationEnabled: Boolean,
    val pitchEnabled:Boolean,
)
