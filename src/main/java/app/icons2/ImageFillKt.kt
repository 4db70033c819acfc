/*
 * Builds a 24 by 24 filled picture-frame glyph as a Compose ImageVector on first access, caches it
 * in _ImageFill, and returns the cached instance on later reads. One black NonZero path holds
 * three closed subpaths: a small dot, an outer rounded frame, and an inner contour whose lower
 * edge dips into two humps. The fill rule together with the winding direction of each subpath
 * decides which areas show.
 */
@file:JvmName("ImageFillKt")

package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme2.ShapesStability

val ShapesStability.Image: ImageVector
    get() {
        val current = _ImageFill
        if (current != null) {
            return current
        }
        val builder = ImageVector.Builder(
            name = "ImageFill",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        )
        builder.apply {
            group {
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero
                ) {
                    // The dot is centred at (13.5, 7.5) with radius 1.5 and winds the same way as
                    // the frame, so inside the hole its winding is nonzero again and it is filled.
                    moveTo(13.5f, 6.0f)
                    curveTo(12.7f, 6.0f, 12.0f, 6.7f, 12.0f, 7.5f)
                    curveTo(12.0f, 8.3f, 12.7f, 9.0f, 13.5f, 9.0f)
                    curveTo(14.3f, 9.0f, 15.0f, 8.3f, 15.0f, 7.5f)
                    curveTo(15.0f, 6.7f, 14.3f, 6.0f, 13.5f, 6.0f)
                    close()
                    // The outer frame spans 2 to 22 on both axes, with corners rounded by 3 units.
                    // It is drawn counter-clockwise on screen: top edge leftward, then down, right
                    // and up.
                    moveTo(19.0f, 2.0f)
                    horizontalLineTo(5.0f)
                    curveTo(3.3f, 2.0f, 2.0f, 3.3f, 2.0f, 5.0f)
                    verticalLineTo(19.0f)
                    curveTo(2.0f, 20.7f, 3.3f, 22.0f, 5.0f, 22.0f)
                    horizontalLineTo(19.0f)
                    curveTo(20.7f, 22.0f, 22.0f, 20.7f, 22.0f, 19.0f)
                    verticalLineTo(5.0f)
                    curveTo(22.0f, 3.3f, 20.7f, 2.0f, 19.0f, 2.0f)
                    close()
                    // The inner contour runs the other way round, so under NonZero the area it
                    // encloses sums to a winding of zero and stays empty. The band between it and
                    // the frame, including the humps below y 12, stays filled.
                    moveTo(20.0f, 13.9f)
                    lineTo(18.1f, 12.0f)
                    curveTo(16.9f, 10.9f, 15.0f, 10.9f, 13.9f, 12.0f)
                    lineTo(13.0f, 12.9f)
                    lineTo(10.1f, 10.0f)
                    curveTo(8.9f, 8.9f, 7.0f, 8.9f, 5.9f, 10.0f)
                    lineTo(4.0f, 11.9f)
                    verticalLineTo(5.0f)
                    curveTo(4.0f, 4.4f, 4.4f, 4.0f, 5.0f, 4.0f)
                    horizontalLineTo(19.0f)
                    curveTo(19.6f, 4.0f, 20.0f, 4.4f, 20.0f, 5.0f)
                    verticalLineTo(13.9f)
                    close()
                }
            }
        }
        // Caching the built vector here makes the null check above return it on every later read.
        return builder.build().also {
            _ImageFill = it
        }
    }

private var _ImageFill: ImageVector? = null
