/*
 * Builds a 25 by 24 black basket on first read, caches it, and returns that same ImageVector on
 * every later read. The shape is one path with three subpaths. The first is a rounded body with an
 * arched handle on top. The other two are cutouts: the opening under the handle and a U-shaped
 * notch in the body. Under the NonZero rule they stay empty because they wind the opposite way to
 * the body.
 */
@file:JvmName("BasketIcon")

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
 * Holds the cache. The getter ignores its receiver, so every ShapesStability value shares this one
 * vector; it stays null until the first read and is never cleared.
 */
private var basketIcon: ImageVector? = null

val ShapesStability.basket: ImageVector
    get() {
        // Kotlin cannot smart-cast a mutable top-level var after a null check, which is why the
        // non-null assertion appears here and at the return.
        if (basketIcon != null) return basketIcon!!
        basketIcon = ImageVector.Builder(
            name = "BasketFill",
            defaultWidth = 25.dp,
            defaultHeight = 24.dp,
            viewportWidth = 25f,
            viewportHeight = 24f
        ).apply {
            // The group has no rotation, scale, translation or clip, so path points map directly
            // onto the 25 by 24 viewport, one unit per dp at the default size.
            group(
                pivotX = 0f,
                pivotY = 0f,
                clipPathData = EmptyPath,
                rotate = 0f,
                scaleX = 1f,
                scaleY = 1f,
                translationX = 0f,
                translationY = 0f
            ) {
                path(
                    fill = SolidColor(Color(0xff000000)),
                    fillAlpha = 1f,
                    stroke = null,
                    strokeAlpha = 1f,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.NonZero
                ) {
                    // The outline starts at (19, 6) and runs left over a handle arc of radius 5
                    // centred at (12, 6). It then rounds corners of radius 2, giving a body from x
                    // 3 to 21 and y 6 to 22.
                    moveTo(19.0034f, 6.0f)
                    horizontalLineTo(17.0034f)
                    curveTo(17.0034f, 3.24f, 14.7634f, 1.0f, 12.0034f, 1.0f)
                    curveTo(9.2434f, 1.0f, 7.0034f, 3.24f, 7.0034f, 6.0f)
                    horizontalLineTo(5.0034f)
                    curveTo(3.9034f, 6.0f, 3.0134f, 6.9f, 3.0134f, 8.0f)
                    lineTo(3.0034f, 20.0f)
                    curveTo(3.0034f, 21.1f, 3.9034f, 22.0f, 5.0034f, 22.0f)
                    horizontalLineTo(19.0034f)
                    curveTo(20.1034f, 22.0f, 21.0034f, 21.1f, 21.0034f, 20.0f)
                    verticalLineTo(8.0f)
                    curveTo(21.0034f, 6.9f, 20.1034f, 6.0f, 19.0034f, 6.0f)
                    close()
                    // This radius-3 arc over a straight base from x 15 to 9 winds against the
                    // outline, so the inside of the handle stays hollow.
                    moveTo(12.0034f, 3.0f)
                    curveTo(13.6634f, 3.0f, 15.0034f, 4.34f, 15.0034f, 6.0f)
                    horizontalLineTo(9.0034f)
                    curveTo(9.0034f, 4.34f, 10.3434f, 3.0f, 12.0034f, 3.0f)
                    close()
                    // This 2-unit-thick U between y 8 and 13 also winds against the outline, so it
                    // is cut out of the filled body.
                    moveTo(12.0034f, 13.0f)
                    curveTo(9.2434f, 13.0f, 7.0034f, 10.76f, 7.0034f, 8.0f)
                    horizontalLineTo(9.0034f)
                    curveTo(9.0034f, 9.66f, 10.3434f, 11.0f, 12.0034f, 11.0f)
                    curveTo(13.6634f, 11.0f, 15.0034f, 9.66f, 15.0034f, 8.0f)
                    horizontalLineTo(17.0034f)
                    curveTo(17.0034f, 10.76f, 14.7634f, 13.0f, 12.0034f, 13.0f)
                    close()
                }
            }
        }.build()
        
        return basketIcon!!
    }
