/*
 * Zoom bounds for the map, checked when the object is built.
 */
package map.config

data class MapZoom(
    val min: Double,
    val max: Double
) {
    init {
        // A min of 16 with a max of 10 throws IllegalArgumentException, while equal bounds pass.
        require(min <= max)
    }
}
