/*
 * Builds and caches a 24 by 24 icon of an opaque coloured disc with a white bar and a dot on it,
 * served by a ShapesStability extension property. Unlike the EvenOdd icons, the marks come from a
 * second path painted over the first, so they show as white rather than as holes.
 */
@file:JvmName("CircleErrorIcon")

package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme2.ShapesStability

private var cachedIcon: ImageVector? = null

val ShapesStability.circleError
    get(): ImageVector {
        if (cachedIcon == null) {
            cachedIcon = ImageVector.Builder(name = "Error", defaultWidth = 24.dp, defaultHeight = 24.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
                // A disc of radius 9.6 centred at about (12, 12).
                path(fill = SolidColor(Color(0xFFE85C4A)), stroke = null, strokeLineWidth = 0.0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4.0f, pathFillType = PathFillType.NonZero) {
                    moveTo(2.3999f, 12.0004f)
                    curveTo(2.3999f, 6.6985f, 6.698f, 2.4004f, 11.9999f, 2.4004f)
                    // Each verticalLineTo in this path targets the y the pen is already at, so it
                    // adds a zero-length segment and leaves the shape unchanged.
                    verticalLineTo(2.4004f)
                    curveTo(17.3018f, 2.4004f, 21.5999f, 6.6985f, 21.5999f, 12.0004f)
                    verticalLineTo(12.0004f)
                    curveTo(21.5999f, 17.3023f, 17.3018f, 21.6004f, 11.9999f, 21.6004f)
                    verticalLineTo(21.6004f)
                    curveTo(6.698f, 21.6004f, 2.3999f, 17.3023f, 2.3999f, 12.0004f)
                    verticalLineTo(12.0004f)
                    close()
                }
                // Must stay after the disc path, since paths paint in order and putting it first
                // would hide the marks under the disc.
                path(fill = SolidColor(Color(0xFFffffff)), stroke = null, strokeLineWidth = 0.0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4.0f, pathFillType = PathFillType.NonZero) {
                    // First a 1.5 unit square from y 13.75 to 15.25, then a 1.5 by 4 bar from y
                    // 8.75 to 12.75, which leaves a 1 unit gap between them.
                    moveTo(11.25f, 13.75f)
                    horizontalLineTo(12.75f)
                    verticalLineTo(15.25f)
                    horizontalLineTo(11.25f)
                    verticalLineTo(13.75f)
                    close()
                    moveTo(11.25f, 8.75f)
                    horizontalLineTo(12.75f)
                    verticalLineTo(12.75f)
                    horizontalLineTo(11.25f)
                    verticalLineTo(8.75f)
                    close()
                }
            }.build()
        }

        return cachedIcon!!
    }
