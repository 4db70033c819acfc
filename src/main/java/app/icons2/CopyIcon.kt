/*
 * Builds a 24 by 24 black copy glyph of two sheets on first read and returns the cached
 * ImageVector afterwards. A single NonZero path holds both shapes. The shapes never overlap, so
 * the fill rule does not have to decide between them.
 */
@file:JvmName("CopyIcon")

package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.EmptyPath
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme2.ShapesStability

/**
 * Set once by the copy getter and shared by every ShapesStability receiver, since the receiver is
 * unused; nothing resets it.
 */
private var copyIcon: ImageVector? = null

val ShapesStability.copy: ImageVector
    get() {
        // The vector is built once here; the assertions are needed because the property is a
        // mutable var that cannot be smart-cast.
        if (copyIcon != null) return copyIcon!!
        copyIcon = ImageVector.Builder(
            name = "CopyFill",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // This group applies no transform or clip, so coordinates are read straight in the 24
            // by 24 viewport.
            group(
                pivotX = 0.0f,
                pivotY = 0.0f,
                clipPathData = EmptyPath,
                rotate = 0.0f,
                scaleX = 1.0f,
                scaleY = 1.0f,
                translationX = 0.0f,
                translationY = 0.0f
            ) {
                path(
                    fill = SolidColor(Color(0xff000000)),
                    fillAlpha = 1f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero
                ) {
                    // The back sheet is an L-shaped bar 2 units thick: a top edge from x 2 to 16
                    // and a left edge down to y 17. Its outer corner at (2, 1) is rounded with
                    // radius 2.
                    moveTo(16.0f, 1.0f)
                    horizontalLineTo(4.0f)
                    curveTo(2.9f, 1.0f, 2.0f, 1.9f, 2.0f, 3.0f)
                    verticalLineTo(17.0f)
                    horizontalLineTo(4.0f)
                    verticalLineTo(3.0f)
                    horizontalLineTo(16.0f)
                    verticalLineTo(1.0f)
                    close()
                    // The front sheet is a solid rectangle from (6, 5) to (21, 23) with corners of
                    // radius 2. It starts 2 units clear of the bar, which leaves a visible gap
                    // between the sheets.
                    moveTo(19.0f, 5.0f)
                    horizontalLineTo(8.0f)
                    curveTo(6.9f, 5.0f, 6.0f, 5.9f, 6.0f, 7.0f)
                    verticalLineTo(21.0f)
                    curveTo(6.0f, 22.1f, 6.9f, 23.0f, 8.0f, 23.0f)
                    horizontalLineTo(19.0f)
                    curveTo(20.1f, 23.0f, 21.0f, 22.1f, 21.0f, 21.0f)
                    verticalLineTo(7.0f)
                    curveTo(21.0f, 5.9f, 20.1f, 5.0f, 19.0f, 5.0f)
                    close()
                }
            }
        }.build()

        return copyIcon!!
    }
