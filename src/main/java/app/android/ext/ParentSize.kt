package app.android.ext

import android.view.View

/** Height of the view's parent, in pixels; 0 when it has no parent view. */
fun getParentHeight(view: View): Int = (view.parent as? View)?.height ?: 0

/** Width of the view's parent, in pixels; 0 when it has no parent view. */
fun getParentWidth(view: View): Int = (view.parent as? View)?.width ?: 0
