/*
 * Binds a ViewTarget to an ImageView, reading and setting the drawable directly on that view.
 */
package image.target

import android.graphics.drawable.Drawable
import android.widget.ImageView

open class ImageViewTarget(override val view: ImageView) : ViewTarget<ImageView>() {

    override var drawable: Drawable?
        get() = view.drawable
        set(value) {
            view.setImageDrawable(value)
        }

    /**
     * Equality and hashCode both follow the wrapped view, so two targets on the same ImageView are
     * equal.
     */
    override fun equals(other: Any?) = this === other ||
            other is ImageViewTarget && view == other.view

    override fun hashCode() = view.hashCode()

}
