/*
 * Builds the ProfileSound vector icon on first read, caches it in this file's private cachedIcon
 * and returns the cached instance on later reads. Its one path uses non-zero filling, so each
 * inner subpath wound opposite to the subpath around it becomes a hole.
 */
@file:JvmName("ProfileSoundIcon")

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

private var cachedIcon: ImageVector? = null

public val SizesStability.ProfileSound: ImageVector
    get() {
        var cached = cachedIcon

        if (cached == null) {
            cached = ImageVector.Builder(
                name = "ProfileSound",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f,
            ).apply {
                group {
                    path(
                        fill = SolidColor(Color.Black),
                        pathFillType = PathFillType.NonZero,
                        fillAlpha = 1f,
                        stroke = null,
                        strokeAlpha = 1f,
                        strokeLineCap = StrokeCap.Butt,
                        strokeLineJoin = StrokeJoin.Miter,
                        strokeLineWidth = 0f,
                    ) {
                        // Circle of radius 4 around (9, 9), drawn as four quarter arcs. The
                        // control offset 2.21 ≈ 0.5523 × 4 is the usual approximation for a
                        // quarter circle.
                        moveTo(9f, 13f)
                        curveTo(11.21f, 13f, 13f, 11.21f, 13f, 9f)
                        curveTo(13f, 6.79f, 11.21f, 5f, 9f, 5f)
                        curveTo(6.79f, 5f, 5f, 6.79f, 5f, 9f)
                        curveTo(5f, 11.21f, 6.79f, 13f, 9f, 13f)
                        close()
                        // Radius-2 circle on the same centre, traced top, right, bottom, left, the
                        // reverse of the outer circle's bottom, right, top, left. The windings
                        // cancel inside it, which leaves a ring 2 units thick.
                        moveTo(9f, 7f)
                        curveTo(10.1f, 7f, 11f, 7.9f, 11f, 9f)
                        curveTo(11f, 10.1f, 10.1f, 11f, 9f, 11f)
                        curveTo(7.9f, 11f, 7f, 10.1f, 7f, 9f)
                        curveTo(7f, 7.9f, 7.9f, 7f, 9f, 7f)
                        close()
                        // Shape with a curved top from (9, 15) down to y 19 and a flat base at y
                        // 21 between x 1 and 17.
                        moveTo(9f, 15f)
                        curveTo(6.33f, 15f, 1f, 16.34f, 1f, 19f)
                        verticalLineTo(21f)
                        horizontalLineTo(17f)
                        verticalLineTo(19f)
                        curveTo(17f, 16.34f, 11.67f, 15f, 9f, 15f)
                        close()
                        // Cut-out traced the other way round, spanning y 17 to 19 under the curved
                        // top. Only a 2-unit curved rim and a 2-unit band at y 19 to 21 stay
                        // filled.
                        moveTo(3f, 19f)
                        curveTo(3.22f, 18.28f, 6.31f, 17f, 9f, 17f)
                        curveTo(11.7f, 17f, 14.8f, 18.29f, 15f, 19f)
                        horizontalLineTo(3f)
                        close()
                        // Crescent between an inner arc from (15.08, 7.05) to (15.08, 10.94) and
                        // an outer arc from (16.76, 12.63) to (16.76, 5.36), joined by straight
                        // lines. It encloses no other subpath, so it fills solid.
                        moveTo(15.08f, 7.05f)
                        curveTo(15.92f, 8.23f, 15.92f, 9.76f, 15.08f, 10.94f)
                        lineTo(16.76f, 12.63f)
                        curveTo(18.78f, 10.61f, 18.78f, 7.56f, 16.76f, 5.36f)
                        lineTo(15.08f, 7.05f)
                        close()
                        // Larger crescent of the same kind further right. It lies between an arc
                        // bulging right from (18.44, 3.63) to (18.44, 14.37) and an outer arc from
                        // (20.07, 16) back to (20.07, 2).
                        moveTo(20.07f, 2f)
                        lineTo(18.44f, 3.63f)
                        curveTo(21.21f, 6.65f, 21.21f, 11.19f, 18.44f, 14.37f)
                        lineTo(20.07f, 16f)
                        curveTo(23.97f, 12.11f, 23.98f, 6.05f, 20.07f, 2f)
                        close()
                    }
                }
            }
                .build()

            cachedIcon = cached
        }

        return cached
    }
