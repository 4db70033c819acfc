/*
 * Positions an attachment at a fixed, explicitly given z-index value.
 */
package app.map.attachment

data class LayerZIndex(override val zIndex: Float) : ZIndexed
