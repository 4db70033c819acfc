package app.map.overlay2

/**
 * Anything drawn on the map through a legacy overlay: opacity, visibility and an optional z-index.
 */
interface Overlay {
    var alpha: Float

    var visible: Boolean

    var zIndex: Float?
}
