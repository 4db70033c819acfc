/*
 * Builds the "Error" icon on first read and caches it, so every later read returns the same
 * ImageVector. Three filled paths sit on a 40 by 40 viewport, and each one paints over the ones
 * before it: a circle, a smaller circle with the same centre, and a mark made of two rectangles.
 * The getter never reads its ChipsStability receiver.
 */
@file:JvmName("ErrorIcon")

package app.ui.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme2.ChipsStability

/**
 * Stays null until the first read; only the getter below assigns it.
 */
private var cachedError: ImageVector? = null

val ChipsStability.error: ImageVector
    get() {
        if (cachedError != null) return cachedError!!
        val imageVector = ImageVector.Builder(
            name = "Error",
            defaultWidth = 40.dp,
            defaultHeight = 40.dp,
            viewportWidth = 40f,
            viewportHeight = 40f
        ).apply {
            // Outer circle
            path(
                fill = SolidColor(Color(0xFFAB1300))
            ) {
                // Moving from the centre (20,20) to (3,20) and then drawing two 180-degree arcs of
                // radius 17, to (37,20) and back, gives a full circle. A single arc that ends
                // where it starts would draw nothing.
                moveTo(20f, 20f)
                moveToRelative(-17f, 0f)
                arcToRelative(17f, 17f, 0f, true, true, 34f, 0f)
                arcToRelative(17f, 17f, 0f, true, true, -34f, 0f)
            }
            // Inner circle
            path(
                fill = SolidColor(Color(0xFF402926))
            ) {
                // Same shape with radius 14, which leaves a 3-unit band of the outer circle
                // showing.
                moveTo(20f, 20f)
                moveToRelative(-14f, 0f)
                arcToRelative(14f, 14f, 0f, true, true, 28f, 0f)
                arcToRelative(14f, 14f, 0f, true, true, -28f, 0f)
            }
            // Exclamation mark
            path(
                fill = SolidColor(Color(0xFFFFFFFF))
            ) {
                // The lower square is 2.5 units wide and spans y 22.9167 to 25.4167; y grows
                // downward.
                moveTo(18.75f, 22.9167f)
                horizontalLineTo(21.25f)
                verticalLineTo(25.4167f)
                horizontalLineTo(18.75f)
                verticalLineTo(22.9167f)
                close()
                // The upper bar spans y 14.5833 to 21.25, leaving a gap of 1.6667 above the
                // square.
                moveTo(18.75f, 14.5833f)
                horizontalLineTo(21.25f)
                verticalLineTo(21.25f)
                horizontalLineTo(18.75f)
                verticalLineTo(14.5833f)
                close()
            }
        }.build()
        // The result is stored before it is returned, so the next read takes the early return.
        cachedError = imageVector
        return imageVector
    }
