/*
 * Builds a 24 by 24 dp black vector from four filled outlines, two heads and two bodies, collected
 * in a group with no transform. It caches the result in a file-private variable on the first read
 * of profileTwo and returns that instance afterwards. Each addPath paints in turn with the same
 * opaque fill and the NonZero rule, so the order of the paths has no visible effect. autoMirror is
 * not set, so the builder default leaves the shape unflipped in right-to-left layouts.
 */
@file:JvmName("ProfileTwoFillIcon")

package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.unit.dp
import app.theme2.ShapesStability

/**
 * This annotation applies to cachedIcon, not to the profileTwo property declared below it.
 */
@Suppress("unused")
private var cachedIcon: ImageVector? = null
val ShapesStability.profileTwo: ImageVector
    get() {
        cachedIcon?.let { return it }

        return ImageVector.Builder(
            name = "ProfileTwoFill",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // The group carries no rotation, scale or translation, so it only collects the paths,
            // and their coordinates are used as written.
            group {
                // Front head
                addPath(
                    pathData = PathBuilder().apply {
                        moveTo(13f, 8f)
                        // Four cubic arcs approximate a circle centred at (9, 8) with radius 4.
                        // Each control offset of 2.2091 is about 0.5523 times the radius, the
                        // usual constant for a quarter-circle Bézier.
                        curveTo(13f, 10.2091f, 11.2091f, 12f, 9f, 12f)
                        curveTo(6.7909f, 12f, 5f, 10.2091f, 5f, 8f)
                        curveTo(5f, 5.7909f, 6.7909f, 4f, 9f, 4f)
                        curveTo(11.2091f, 4f, 13f, 5.7909f, 13f, 8f)
                        close()
                    }.nodes,
                    pathFillType = PathFillType.NonZero,
                    fill = SolidColor(Color(0xFF000000))
                )

                // Back body
                addPath(
                    pathData = PathBuilder().apply {
                        moveTo(18.9999f, 17f)
                        // Starts at (19, 17), bows up and left to (16.67, 13.13), then sweeps
                        // right to (23, 17). Straight edges then close a block down to y = 20.
                        curveTo(18.9999f, 15.32f, 18.0399f, 14.06f, 16.6699f, 13.13f)
                        curveTo(19.4299f, 13.53f, 22.9999f, 14.82f, 22.9999f, 17f)
                        verticalLineTo(20f)
                        horizontalLineTo(18.9999f)
                        verticalLineTo(17f)
                        close()
                    }.nodes,
                    pathFillType = PathFillType.NonZero,
                    fill = SolidColor(Color(0xFF000000))
                )

                // Back head
                addPath(
                    pathData = PathBuilder().apply {
                        moveTo(14.9999f, 12f)
                        // The outer edge is a right half-circle of radius 4 around (15, 8). The
                        // two inward curves through (13.67, 4.24) and (13.67, 11.76) cut it into a
                        // crescent whose leftmost x, 13.67, stays clear of the front head's right
                        // edge at x = 13.
                        curveTo(17.2099f, 12f, 18.9999f, 10.21f, 18.9999f, 8f)
                        curveTo(18.9999f, 5.79f, 17.2099f, 4f, 14.9999f, 4f)
                        curveTo(14.5299f, 4f, 14.0899f, 4.1f, 13.6699f, 4.24f)
                        curveTo(14.4999f, 5.27f, 14.9999f, 6.58f, 14.9999f, 8f)
                        curveTo(14.9999f, 9.42f, 14.4999f, 10.73f, 13.6699f, 11.76f)
                        curveTo(14.0899f, 11.9f, 14.5299f, 12f, 14.9999f, 12f)
                        close()
                    }.nodes,
                    pathFillType = PathFillType.NonZero,
                    fill = SolidColor(Color(0xFF000000))
                )

                // Front body
                addPath(
                    pathData = PathBuilder().apply {
                        moveTo(1f, 17f)
                        // Two curves rise from (1, 17) and (17, 17) and meet at the top point (9,
                        // 13). Straight sides then drop to y = 20, giving a mound 16 units wide
                        // below the front head.
                        curveTo(1f, 14.34f, 6.33f, 13f, 9f, 13f)
                        curveTo(11.67f, 13f, 17f, 14.34f, 17f, 17f)
                        verticalLineTo(20f)
                        horizontalLineTo(1f)
                        verticalLineTo(17f)
                        close()
                    }.nodes,
                    pathFillType = PathFillType.NonZero,
                    fill = SolidColor(Color(0xFF000000))
                )
            }
        }.build().also { cachedIcon = it }
    }
