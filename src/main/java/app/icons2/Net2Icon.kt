/*
 * Builds a 24 by 24 globe icon behind a ShapesStability extension property and returns the cached
 * ImageVector on every later read. A single non-zero path inside a group draws a disc of radius 10
 * around (12,12), with two land-shaped regions left empty.
 */
@file:JvmName("Net2Icon")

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

/**
 * Stays null until the first read of the property below.
 */
private var _cachedNet2Icon: ImageVector? = null

val ShapesStability.Net2: ImageVector
    get() {
        if (_cachedNet2Icon != null) {
            return _cachedNet2Icon!!
        }
        _cachedNet2Icon = ImageVector.Builder(
            name = "Net2",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // The group is given no arguments, so it applies no transform and only wraps the one
            // path.
            group {
                // With non-zero winding, the holes depend on direction. The outer circle runs top,
                // left, bottom, right, while both inner subpaths run the opposite way, so their
                // areas net zero winding and stay unfilled. Reversing either inner subpath would
                // fill it solid.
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
                    moveTo(12f, 2f)
                    curveTo(6.48f, 2f, 2f, 6.48f, 2f, 12f)
                    curveTo(2f, 17.52f, 6.48f, 22f, 12f, 22f)
                    curveTo(17.52f, 22f, 22f, 17.52f, 22f, 12f)
                    curveTo(22f, 6.48f, 17.52f, 2f, 12f, 2f)
                    close()
                    // The left region is bounded by an arc from (11,19.93) round to (4,12), which
                    // is 8 units from the centre, then a notch in to (9,15) and down to (11,18).
                    moveTo(11f, 19.93f)
                    curveTo(7.05f, 19.44f, 4f, 16.08f, 4f, 12f)
                    curveTo(4f, 11.38f, 4.08f, 10.79f, 4.21f, 10.21f)
                    lineTo(9f, 15f)
                    verticalLineTo(16f)
                    curveTo(9f, 17.1f, 9.9f, 18f, 11f, 18f)
                    verticalLineTo(19.93f)
                    close()
                    // On the right region, the stepped edge climbs from (16,16) to (15,4.59), then
                    // meets an arc ending at (20,12), again 8 units from the centre.
                    moveTo(17.9f, 17.39f)
                    curveTo(17.64f, 16.58f, 16.9f, 16f, 16f, 16f)
                    horizontalLineTo(15f)
                    verticalLineTo(13f)
                    curveTo(15f, 12.45f, 14.55f, 12f, 14f, 12f)
                    horizontalLineTo(8f)
                    verticalLineTo(10f)
                    horizontalLineTo(10f)
                    curveTo(10.55f, 10f, 11f, 9.55f, 11f, 9f)
                    verticalLineTo(7f)
                    horizontalLineTo(13f)
                    curveTo(14.1f, 7f, 15f, 6.1f, 15f, 5f)
                    verticalLineTo(4.59f)
                    curveTo(17.93f, 5.78f, 20f, 8.65f, 20f, 12f)
                    curveTo(20f, 14.08f, 19.2f, 15.97f, 17.9f, 17.39f)
                    close()
                }
            }
        }.build()
        // The field was assigned just above, so this assertion cannot fail.
        return _cachedNet2Icon!!
    }
