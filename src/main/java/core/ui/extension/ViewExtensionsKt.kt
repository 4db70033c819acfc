/*
 * Shorthand setters for a View's visibility, activated, enabled and alpha state.
 */
package core.ui.extension

import android.view.View

fun View.activate() {
    isActivated = true
}

fun View.gone() {
    visibility = View.GONE
}

fun View.inActivate () {
    isActivated = false
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.setAvailability(enabled: Boolean) {
    isEnabled = enabled
    isClickable = enabled
}

fun View.setIsTransparent(isTransparent: Boolean) {
    // At alpha 0 the view is only see-through, so it keeps its layout space.
    alpha = if (isTransparent) 0f else 1f
}

fun View.visible() {
    visibility = View.VISIBLE
}
