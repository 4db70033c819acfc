package app.android.ext

/**
 * A view's position (x, y, translation included) and its size in pixels.
 */
data class ViewBounds(
    val x: Float,
    val y: Float,
    val width: Int,
    val height: Int,
)
