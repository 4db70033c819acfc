/*
 * Builds a 24 by 24 black vector image of a keyboard once and caches it. The image is a rounded
 * frame spanning the full viewport width, eight square keys in two rows and a wide bar below them.
 * The getter returns the file-private instance when it is set, and otherwise builds the image
 * through ImageVector.Builder and stores it. All shapes are subpaths of one path filled with the
 * non-zero rule, so each subpath's tracing direction decides whether it is painted or cut out.
 */
@file:JvmName("KeyboardIcon")

package app.icons3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme2.SizesStability

public val SizesStability.keyboard: ImageVector
    get() {
        // The !! is needed because a mutable top-level property cannot be smart-cast after the
        // null check.
        if (keyboardVector != null) {
            return keyboardVector!!
        }
        keyboardVector = ImageVector.Builder(
            name = "Keyboard",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            group {
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    fillAlpha = 1f,
                    stroke = null,
                    strokeAlpha = 1f,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.NonZero
                ) {
                    // Outer rounded rectangle from (0, 3) to (24, 21) with radius-2 corners,
                    // traced leftward across the top.
                    moveTo(22f, 3f)
                    horizontalLineTo(2f)
                    curveTo(0.9f, 3f, 0f, 3.9f, 0f, 5f)
                    verticalLineTo(19f)
                    curveTo(0f, 20.1f, 0.9f, 21f, 2f, 21f)
                    horizontalLineTo(22f)
                    curveTo(23.1f, 21f, 24f, 20.1f, 24f, 19f)
                    verticalLineTo(5f)
                    curveTo(24f, 3.9f, 23.1f, 3f, 22f, 3f)
                    close()
                    // Inner rectangle from (2, 5) to (22, 19), traced the opposite way, so it
                    // cancels the outer winding and leaves a 2-unit frame. Example: at (12, 10),
                    // between keys, the windings are +1 and −1, for a total of 0, so the point
                    // stays empty.
                    moveTo(22f, 19f)
                    horizontalLineTo(2f)
                    verticalLineTo(5f)
                    horizontalLineTo(22f)
                    verticalLineTo(19f)
                    close()
                    // Each key is a 2 by 2 square traced like the inner rectangle, so the winding
                    // inside it becomes −1, which non-zero filling still paints. The keys sit at x
                    // 5, 9, 13 and 17 and at y 7 and 11, not listed in order.
                    moveTo(9f, 7f)
                    horizontalLineTo(11f)
                    verticalLineTo(9f)
                    horizontalLineTo(9f)
                    verticalLineTo(7f)
                    close()
                    moveTo(5f, 7f)
                    horizontalLineTo(7f)
                    verticalLineTo(9f)
                    horizontalLineTo(5f)
                    verticalLineTo(7f)
                    close()
                    // Bar from (8, 15) to (16, 17), below the key rows.
                    moveTo(8f, 15f)
                    horizontalLineTo(16f)
                    verticalLineTo(17f)
                    horizontalLineTo(8f)
                    verticalLineTo(15f)
                    close()
                    moveTo(13f, 7f)
                    horizontalLineTo(15f)
                    verticalLineTo(9f)
                    horizontalLineTo(13f)
                    verticalLineTo(7f)
                    close()
                    moveTo(9f, 11f)
                    horizontalLineTo(11f)
                    verticalLineTo(13f)
                    horizontalLineTo(9f)
                    verticalLineTo(11f)
                    close()
                    moveTo(5f, 11f)
                    horizontalLineTo(7f)
                    verticalLineTo(13f)
                    horizontalLineTo(5f)
                    verticalLineTo(11f)
                    close()
                    moveTo(13f, 11f)
                    horizontalLineTo(15f)
                    verticalLineTo(13f)
                    horizontalLineTo(13f)
                    verticalLineTo(11f)
                    close()
                    // Rightmost column at x 17 to 19, upper row here and lower row next.
                    moveTo(17f, 7f)
                    horizontalLineTo(19f)
                    verticalLineTo(9f)
                    horizontalLineTo(17f)
                    verticalLineTo(7f)
                    close()
                    moveTo(17f, 11f)
                    horizontalLineTo(19f)
                    verticalLineTo(13f)
                    horizontalLineTo(17f)
                    verticalLineTo(11f)
                    close()
                }
            }
        }.build()
        // Returns the instance just stored.
        return keyboardVector!!
    }

/**
 * File-private cache, null until the getter first runs.
 */
private var keyboardVector: ImageVector? = null
