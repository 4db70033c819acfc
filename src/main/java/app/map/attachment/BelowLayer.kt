/*
 * Places a layer by copying another map layer's z-index at construction.
 */
package app.map.attachment

data class BelowLayer(val layer: MapLayer) : ZIndexed {
    override val zIndex: Float = layer.zIndex
}
