/*
 * Builds a 24 by 24 tree vector the first time park is read, stores it in the file-private cached
 * field and returns that instance afterwards, ignoring the SizesStability receiver. Its one path
 * sits in a group created with default arguments. That group applies no rotation, scale or
 * translation.
 */
@file:JvmName("ParkIcon")

package app.icons3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme2.SizesStability

private var cached: ImageVector? = null

public val SizesStability.park: ImageVector
    get() {
        if (cached != null) return cached!!
        cached = Builder(name = "Park", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
                viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            group {
                // Under non-zero fill, the hole exists only because the inner subpath winds the
                // opposite way to the outer one; reversing the point order of either subpath would
                // fill the crown solid.
                path(fill = SolidColor(Color(0xFF000000)), fillAlpha = 1.0f, stroke = null,
                        strokeAlpha = 1.0f, strokeLineWidth = 0.0f, strokeLineCap = StrokeCap.Butt,
                        strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4.0f, pathFillType =
                        PathFillType.NonZero) {
                    // The outer outline is a crown of radius 7 around (12,7) with straight sides
                    // at x 5 and 19 from y 7 to 13. Below it, a trunk 2 wide runs from about y
                    // 19.93 down to the bottom edge at 24.
                    moveTo(12.0f, 0.0f)
                    curveTo(15.866f, 0.0f, 19.0f, 3.134f, 19.0f, 7.0f)
                    verticalLineTo(13.0f)
                    curveTo(19.0f, 16.5261f, 16.3928f, 19.4433f, 13.001f, 19.929f)
                    lineTo(13.0f, 24.0f)
                    horizontalLineTo(11.0f)
                    lineTo(11.0f, 19.9291f)
                    curveTo(7.6077f, 19.4439f, 5.0f, 16.5265f, 5.0f, 13.0f)
                    verticalLineTo(7.0f)
                    curveTo(5.0f, 3.134f, 8.134f, 0.0f, 12.0f, 0.0f)
                    close()
                    // The inner outline has radius 5 at the top. Its detours between x 11 and 13
                    // leave a filled trunk joined to the rim, with one branch to the left near
                    // (9,9) and one to the right near (15,13).
                    moveTo(12.0f, 2.0f)
                    curveTo(9.3112f, 2.0f, 7.1182f, 4.1223f, 7.0046f, 6.7831f)
                    lineTo(7.0f, 7.0f)
                    verticalLineTo(13.0f)
                    curveTo(7.0f, 15.4189f, 8.7177f, 17.4366f, 10.9998f, 17.8999f)
                    lineTo(11.0f, 11.571f)
                    lineTo(8.4485f, 9.8691f)
                    lineTo(9.5584f, 8.2054f)
                    lineTo(11.0f, 9.167f)
                    verticalLineTo(6.0f)
                    horizontalLineTo(13.0f)
                    verticalLineTo(13.132f)
                    lineTo(14.4047f, 12.2061f)
                    lineTo(15.506f, 13.8756f)
                    lineTo(13.0f, 15.528f)
                    lineTo(13.0009f, 17.8998f)
                    curveTo(15.2141f, 17.4501f, 16.8963f, 15.5385f, 16.9954f, 13.2169f)
                    lineTo(17.0f, 13.0f)
                    verticalLineTo(7.0f)
                    curveTo(17.0f, 4.2386f, 14.7614f, 2.0f, 12.0f, 2.0f)
                    close()
                }
            }
        }
        .build()
        return cached!!
    }
