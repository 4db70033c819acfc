/*
 * Holds a zoom range whose minimum may not exceed its maximum.
 */
package app.map2

data class MapZoom(
    val min: Double,
    val max: Double,
) {
    init {
        // Throws IllegalArgumentException, e.g. min 18.0 with max 17.0; equal bounds pass.
        require(min <= max)
    }
}
