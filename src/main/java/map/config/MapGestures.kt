/*
 * Flags that allow or block rotating and tilting the map by gesture.
 */
package map.config

data class MapGestures(
    val rotationEnabled: Boolean,
    val pitchEnabled: Boolean,
)
