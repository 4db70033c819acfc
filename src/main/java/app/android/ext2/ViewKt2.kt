/*
 * Small view extensions for visibility checks and toggles, and for editing layout params in place.
 */
package app.android.ext2

import android.view.View
import android.view.ViewGroup

fun View.isInvisible() = visibility == View.INVISIBLE

fun View.isVisible() = visibility == View.VISIBLE

fun View.setInvisible(invisible: Boolean) {
    visibility = if (invisible) View.INVISIBLE else View.VISIBLE
}

/**
 * Hiding here uses GONE, so the view gives up its layout space, unlike setInvisible.
 */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

inline fun View.updateLayoutParams(block: ViewGroup.LayoutParams.() -> Unit) {
    layoutParams = layoutParams.apply(block)
}
