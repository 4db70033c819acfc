/*
 * Extension that reports whether two rectangles overlap via Rect.overlaps.
 */
package geometry

import androidx.compose.ui.geometry.Rect

fun Rect.isCollidingWith(other: Rect): Boolean {
    return overlaps(other)
}
