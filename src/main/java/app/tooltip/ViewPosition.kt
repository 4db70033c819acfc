package app.tooltip

import android.view.View

fun View.windowLocation(): Point2 {
    // getLocationInWindow fills index 0 with x and index 1 with y.
    val result = IntArray(2)
    getLocationInWindow(result)

    return Point2(result[0].toFloat(), result[1].toFloat())
}

/**
 * Position relative to parent: this view at (120, 300) and parent at (20, 100) give
 * (100, 200).
 */
fun View.syncWithScreen(parent: View): Point2 {
    val relativeViewPosition: Point2 = parent.windowLocation()
    val position: Point2 = windowLocation()

    return Point2(
        x = position.x - relativeViewPosition.x,
        y = position.y - relativeViewPosition.y,
    )
}
