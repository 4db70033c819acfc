/*
 * Flags for showing the map engine's attribution, logo and scale bar.
 */
package map.config

data class MapEngineInfo(
    val attribution: Boolean,
    val logo: Boolean,
    val scaleBar: Boolean,
)
