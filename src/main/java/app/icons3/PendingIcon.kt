/*
 * Builds a vector of a clipboard with a clock at its lower right, caching it in PendingIcon.cache
 * on the first read of pending. Every subpath belongs to one even-odd path, so nested outlines
 * alternate between painted and hole. The board's outline is cut back so it never meets the clock,
 * and the clock hands end up painted because they sit inside two circles.
 */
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

object PendingIcon {
    /**
     * Null until the getter first builds the vector; afterwards every read of pending returns this
     * object.
     */
    var cache: ImageVector? = null
}

val SizesStability.pending: ImageVector
    get() {
        if (PendingIcon.cache != null) {
            return PendingIcon.cache!!
        }
        // Assigned before the return, so the !! below reads a value set on this very call.
        PendingIcon.cache = ImageVector.Builder(
            name = "Pending",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            group {
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    fillAlpha = 1f,
                    stroke = null,
                    strokeAlpha = 1f,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.EvenOdd,
                ) {
                    // Clipboard body
                    moveTo(12f, 1f)
                    // One outline traces the board and its opening together: the outer edge runs
                    // at x 4 and 20, the opening at x 6 and 18, and the tab from x 9 to 15 reaches
                    // down to y 8.
                    curveTo(13.3f, 1f, 14.4f, 1.84f, 14.82f, 3f)
                    horizontalLineTo(18f)
                    curveTo(19.1f, 3f, 20f, 3.9f, 20f, 5f)
                    // The right side stops at y 11 and the bottom runs only from x 4 to 9, so the
                    // board stays clear of the clock, whose circle spans x 10 to 20 and y 12 to
                    // 22.
                    verticalLineTo(11f)
                    horizontalLineTo(18f)
                    verticalLineTo(5f)
                    horizontalLineTo(15f)
                    verticalLineTo(8f)
                    horizontalLineTo(9f)
                    verticalLineTo(5f)
                    horizontalLineTo(6f)
                    verticalLineTo(20f)
                    horizontalLineTo(9f)
                    verticalLineTo(22f)
                    horizontalLineTo(6f)
                    curveTo(4.9f, 22f, 4f, 21.1f, 4f, 20f)
                    verticalLineTo(5f)
                    curveTo(4f, 3.9f, 4.9f, 3f, 6f, 3f)
                    horizontalLineTo(9.18f)
                    curveTo(9.6f, 1.84f, 10.7f, 1f, 12f, 1f)
                    close()
                    // Clock face
                    moveTo(15f, 12f)
                    curveTo(16.3261f, 12f, 17.5979f, 12.5268f, 18.5355f, 13.4645f)
                    curveTo(19.4732f, 14.4021f, 20f, 15.6739f, 20f, 17f)
                    curveTo(20f, 18.3261f, 19.4732f, 19.5979f, 18.5355f, 20.5355f)
                    curveTo(17.5979f, 21.4732f, 16.3261f, 22f, 15f, 22f)
                    curveTo(13.6739f, 22f, 12.4021f, 21.4732f, 11.4645f, 20.5355f)
                    curveTo(10.5268f, 19.5979f, 10f, 18.3261f, 10f, 17f)
                    curveTo(10f, 15.6739f, 10.5268f, 14.4021f, 11.4645f, 13.4645f)
                    curveTo(12.4021f, 12.5268f, 13.6739f, 12f, 15f, 12f)
                    close()
                    // A radius-3.333 circle (13.667 to 20.333) inside it is a hole, leaving a ring
                    // 1.667 thick.
                    moveTo(15f, 13.667f)
                    curveTo(14.5623f, 13.667f, 14.1289f, 13.7532f, 13.7245f, 13.9207f)
                    curveTo(13.3201f, 14.0882f, 12.9527f, 14.3337f, 12.6432f, 14.6432f)
                    curveTo(12.3337f, 14.9527f, 12.0882f, 15.3201f, 11.9207f, 15.7245f)
                    curveTo(11.7532f, 16.1289f, 11.667f, 16.5623f, 11.667f, 17f)
                    curveTo(11.667f, 17.4377f, 11.7532f, 17.8711f, 11.9207f, 18.2755f)
                    curveTo(12.0882f, 18.6799f, 12.3337f, 19.0473f, 12.6432f, 19.3568f)
                    curveTo(12.9527f, 19.6663f, 13.3201f, 19.9118f, 13.7245f, 20.0793f)
                    curveTo(14.1289f, 20.2468f, 14.5623f, 20.333f, 15f, 20.333f)
                    curveTo(15.884f, 20.333f, 16.7317f, 19.9818f, 17.3568f, 19.3568f)
                    curveTo(17.9818f, 18.7317f, 18.333f, 17.884f, 18.333f, 17f)
                    curveTo(18.333f, 16.116f, 17.9818f, 15.2683f, 17.3568f, 14.6432f)
                    curveTo(16.7317f, 14.0182f, 15.884f, 13.667f, 15f, 13.667f)
                    close()
                    // An L-shaped polygon about 1.04 thick forms the hands: from (15.347, 14.917)
                    // down to 16.652, then across to 17.083; lying inside both circles, it is
                    // painted.
                    moveTo(15.347f, 14.917f)
                    verticalLineTo(16.652f)
                    horizontalLineTo(17.083f)
                    verticalLineTo(17.694f)
                    horizontalLineTo(14.306f)
                    verticalLineTo(14.917f)
                    horizontalLineTo(15.347f)
                    close()
                    // Clip
                    moveTo(12f, 3f)
                    curveTo(11.45f, 3f, 11f, 3.45f, 11f, 4f)
                    curveTo(11f, 4.55f, 11.45f, 5f, 12f, 5f)
                    curveTo(12.55f, 5f, 13f, 4.55f, 13f, 4f)
                    curveTo(13f, 3.45f, 12.55f, 3f, 12f, 3f)
                    close()
                }
            }
        }.build()
        return PendingIcon.cache!!
    }
