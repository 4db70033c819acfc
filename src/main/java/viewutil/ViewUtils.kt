@file:JvmName("ViewUtils")

package viewutil

import android.view.View

/** Sets the view's layout width and height, in pixels. */
fun View.setViewDims(width: Int, height: Int) {
    val params = layoutParams ?: return
    params.width = width
    params.height = height
    layoutParams = params
}
