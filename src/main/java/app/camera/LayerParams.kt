/*
 * Holds optional display settings for a map layer, where a null field means that setting is left
 * unspecified.
 */
package app.camera

import app.map.overlay2.CapStyle
import cartography.map.AnchorPosition

data class LayerParams(
    val alpha: Float? = null,
    val anchor: AnchorPosition? = null,
    val fillColor: Int? = null,
    val strokeColor: Int? = null,
    val strokeWidth: Float? = null,
    val geodesic: Boolean? = null,
    val color: Int? = null,
    val lineWidth: Float? = null,
    val startCap: CapStyle? = null,
    val endCap: CapStyle? = null,
    val visible: Boolean? = null,
)
