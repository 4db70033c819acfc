/*
 * Builds a 24 by 24 glyph of a head-and-shoulders figure with a plus sign as a Compose
 * ImageVector, read through an extension property on SizesStability. The first read builds it and
 * stores it in a file-private cache, which serves every later read. It draws one black path in a
 * plain group. The path uses non-zero fill, so the inner subpaths become holes only because they
 * wind the opposite way to the outer shapes around them.
 */
@file:JvmName("ProfilePlusIcon")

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
 * Null until profilePlus is first read; the getter fills it once.
 */
private var cachedIcon: ImageVector? = null

public val SizesStability.profilePlus: ImageVector
    get() {
        val cached = cachedIcon
        if (cached != null) return cached

        return ImageVector.Builder(
                name = "ProfilePlus",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f,
            )
            .apply {
                // A group with no arguments applies no rotation, scale or translation, so the path
                // keeps plain viewport coordinates.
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
                        pathFillType = PathFillType.NonZero,
                    ) {
                        // Plus sign spanning x 15 to 23 and y 6 to 14, with arms 2 units wide
                        // crossing at 19,10.
                        moveTo(20.0f, 9.0f)
                        verticalLineTo(6.0f)
                        horizontalLineTo(18.0f)
                        verticalLineTo(9.0f)
                        horizontalLineTo(15.0f)
                        verticalLineTo(11.0f)
                        horizontalLineTo(18.0f)
                        verticalLineTo(14.0f)
                        horizontalLineTo(20.0f)
                        verticalLineTo(11.0f)
                        horizontalLineTo(23.0f)
                        verticalLineTo(9.0f)
                        horizontalLineTo(20.0f)
                        close()
                        // Head: a circle of radius 4 about 9,8, drawn as four cubic curves whose
                        // 2.21 control offsets are about 0.552 of the radius, the usual
                        // quarter-circle approximation. It is traced bottom, right, top, left.
                        moveTo(9.0f, 12.0f)
                        curveTo(11.21f, 12.0f, 13.0f, 10.21f, 13.0f, 8.0f)
                        curveTo(13.0f, 5.79f, 11.21f, 4.0f, 9.0f, 4.0f)
                        curveTo(6.79f, 4.0f, 5.0f, 5.79f, 5.0f, 8.0f)
                        curveTo(5.0f, 10.21f, 6.79f, 12.0f, 9.0f, 12.0f)
                        close()
                        // A radius 2 circle about the same centre, traced top, right, bottom,
                        // left, so its winding cancels the outer circle and leaves a ring 2 units
                        // thick.
                        moveTo(9.0f, 6.0f)
                        curveTo(10.1f, 6.0f, 11.0f, 6.9f, 11.0f, 8.0f)
                        curveTo(11.0f, 9.1f, 10.1f, 10.0f, 9.0f, 10.0f)
                        curveTo(7.9f, 10.0f, 7.0f, 9.1f, 7.0f, 8.0f)
                        curveTo(7.0f, 6.9f, 7.9f, 6.0f, 9.0f, 6.0f)
                        close()
                        // Shoulders outline: top at 9,13 and flat bottom at y 20, traced across
                        // the top from right to left.
                        moveTo(15.39f, 14.56f)
                        curveTo(13.71f, 13.7f, 11.53f, 13.0f, 9.0f, 13.0f)
                        curveTo(6.47f, 13.0f, 4.29f, 13.7f, 2.61f, 14.56f)
                        curveTo(1.61f, 15.07f, 1.0f, 16.1f, 1.0f, 17.22f)
                        verticalLineTo(20.0f)
                        horizontalLineTo(17.0f)
                        verticalLineTo(17.22f)
                        curveTo(17.0f, 16.1f, 16.39f, 15.07f, 15.39f, 14.56f)
                        close()
                        // Inset cutout with its top at y 15 and bottom at y 18, traced the
                        // opposite way, so it stays unfilled and leaves a 2-unit band.
                        moveTo(15.0f, 18.0f)
                        horizontalLineTo(3.0f)
                        verticalLineTo(17.22f)
                        curveTo(3.0f, 16.84f, 3.2f, 16.5f, 3.52f, 16.34f)
                        curveTo(4.71f, 15.73f, 6.63f, 15.0f, 9.0f, 15.0f)
                        curveTo(11.37f, 15.0f, 13.29f, 15.73f, 14.48f, 16.34f)
                        curveTo(14.8f, 16.5f, 15.0f, 16.84f, 15.0f, 17.22f)
                        verticalLineTo(18.0f)
                        close()
                    }
                }
            }
            .build()
            .also { cachedIcon = it }
    }
