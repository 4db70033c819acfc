/*
 * Builds a 24 by 24 icon of two figures, a front one drawn as outlines and a rear one drawn solid.
 * The ImageVector is cached in the private variable on the first read, and later reads of the
 * getter return that object. The shapes are four separate path calls inside one untransformed
 * group. Each path is filled on its own, so windings never combine across paths, and every hollow
 * comes from opposite-direction subpaths within a single path.
 */
@file:JvmName("ProfileTwoIcon")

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

/**
 * Null until the first read, and shared by every receiver because it is top-level.
 */
private var _ProfileTwo: ImageVector? = null

val SizesStability.ProfileTwo: ImageVector
    get() {
        if (_ProfileTwo != null) {
            return _ProfileTwo!!
        }
        _ProfileTwo = ImageVector.Builder(
            name = "ProfileTwo",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            group {
                // Rear shoulder: a solid shape bounded by x 16.67 to 23 and y 13.13 to 20, curving
                // down from (16.67, 13.13) before the straight edges.
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    fillAlpha = 1f,
                    stroke = null,
                    strokeAlpha = 1f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.NonZero
                ) {
                    moveTo(16.67f, 13.13f)
                    curveTo(18.04f, 14.06f, 19.0f, 15.32f, 19.0f, 17.0f)
                    verticalLineTo(20.0f)
                    horizontalLineTo(23.0f)
                    verticalLineTo(17.0f)
                    curveTo(23.0f, 14.82f, 19.43f, 13.53f, 16.67f, 13.13f)
                    close()
                }
                // Rear head as a crescent. Its right side is a radius-4 arc around (15, 8), and
                // its left side bows back through (15, 8) between (13.67, 4.24) and (13.67,
                // 11.76). This leaves a 0.67 gap beside the front head, whose edge is at x 13.
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    fillAlpha = 1f,
                    stroke = null,
                    strokeAlpha = 1f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.NonZero
                ) {
                    moveTo(15.0f, 12.0f)
                    curveTo(17.21f, 12.0f, 19.0f, 10.21f, 19.0f, 8.0f)
                    curveTo(19.0f, 5.79f, 17.21f, 4.0f, 15.0f, 4.0f)
                    curveTo(14.53f, 4.0f, 14.09f, 4.1f, 13.67f, 4.24f)
                    curveTo(14.5f, 5.27f, 15.0f, 6.58f, 15.0f, 8.0f)
                    curveTo(15.0f, 9.42f, 14.5f, 10.73f, 13.67f, 11.76f)
                    curveTo(14.09f, 11.9f, 14.53f, 12.0f, 15.0f, 12.0f)
                    close()
                }
                // Front head ring: an outer circle of radius 4 around (9, 8) traced from the
                // bottom, and an inner circle of radius 2 traced from the top, turning the other
                // way. Under NonZero their windings cancel inside radius 2, so only a 2-unit ring
                // is filled.
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    fillAlpha = 1f,
                    stroke = null,
                    strokeAlpha = 1f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.NonZero
                ) {
                    moveTo(9.0f, 12.0f)
                    curveTo(11.21f, 12.0f, 13.0f, 10.21f, 13.0f, 8.0f)
                    curveTo(13.0f, 5.79f, 11.21f, 4.0f, 9.0f, 4.0f)
                    curveTo(6.79f, 4.0f, 5.0f, 5.79f, 5.0f, 8.0f)
                    curveTo(5.0f, 10.21f, 6.79f, 12.0f, 9.0f, 12.0f)
                    close()
                    moveTo(9.0f, 6.0f)
                    curveTo(10.1f, 6.0f, 11.0f, 6.9f, 11.0f, 8.0f)
                    curveTo(11.0f, 9.1f, 10.1f, 10.0f, 9.0f, 10.0f)
                    curveTo(7.9f, 10.0f, 7.0f, 9.1f, 7.0f, 8.0f)
                    curveTo(7.0f, 6.9f, 7.9f, 6.0f, 9.0f, 6.0f)
                    close()
                }
                // Front body outline: the outer edge spans x 1 to 17 and y 13 to 20. The second
                // subpath runs the inner edge, x 3 to 15 and y 15 to 18, in the opposite
                // direction. This cuts a hole and leaves a 2-unit border, for example 20 minus 18
                // at the bottom.
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    fillAlpha = 1f,
                    stroke = null,
                    strokeAlpha = 1f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.NonZero
                ) {
                    moveTo(9.0f, 13.0f)
                    curveTo(6.33f, 13.0f, 1.0f, 14.34f, 1.0f, 17.0f)
                    verticalLineTo(20.0f)
                    horizontalLineTo(17.0f)
                    verticalLineTo(17.0f)
                    curveTo(17.0f, 14.34f, 11.67f, 13.0f, 9.0f, 13.0f)
                    close()
                    moveTo(15.0f, 18.0f)
                    horizontalLineTo(3.0f)
                    verticalLineTo(17.01f)
                    curveTo(3.2f, 16.29f, 6.3f, 15.0f, 9.0f, 15.0f)
                    curveTo(11.7f, 15.0f, 14.8f, 16.29f, 15.0f, 17.0f)
                    verticalLineTo(18.0f)
                    close()
                }
            }
        }.build()
        return _ProfileTwo!!
    }
