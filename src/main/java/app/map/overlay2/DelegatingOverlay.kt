/*
 * Base for overlays that keep their settings locally and push each one to an optional delegate of
 * type T.
 */
package app.map.overlay2

abstract class DelegatingOverlay<T : Overlay> : Overlay {
    var delegate: T? = null

    /**
     * Visibility has no backing field: it reads the delegate or reports true without one, and a
     * write made with no delegate is lost.
     */
    override var visible: Boolean
        get() = delegate?.visible ?: true
        set(value) {
            delegate?.visible = value
        }

    override var zIndex: Float? = 0f
        set(value) {
            field = value
            delegate?.zIndex = value
        }

    override var alpha: Float = 1f
        set(value) {
            field = value
            delegate?.alpha = value
        }

    companion object {
        const val groundZIndex = -100f
    }
}
