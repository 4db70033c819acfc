/*
 * Lazily builds and caches an ImageVector from two paths drawn in order. The first path is a
 * translucent ring. The second is an opaque arc segment painted over part of that ring. This
 * property has no receiver and uses no group.
 */
@file:JvmName("LoadingIcon")

package app.icons3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

val loading: ImageVector
    get() {
        if (_loading != null) {
            return _loading!!
        }
        // The Builder is the same as in the other icons: a 24 dp size over a 24-unit viewport.
        _loading = Builder("loading", 24.dp, 24.dp, 24f, 24f).apply {
            // Alpha 0x50 (80 of 255) makes this black fill translucent. It uses two circles
            // centred at (12, 12), with radii 7 and 10, and EvenOdd fills only the space between
            // them. This gives a 3-unit-wide ring.
            path(fill = SolidColor(Color(0x50000000)), stroke = null, strokeLineWidth = 1.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = EvenOdd) {
                moveTo(12.0f, 19.0f)
                curveTo(15.866f, 19.0f, 19.0f, 15.866f, 19.0f, 12.0f)
                curveTo(19.0f, 8.13401f, 15.866f, 5.0f, 12.0f, 5.0f)
                curveTo(8.13401f, 5.0f, 5.0f, 8.13401f, 5.0f, 12.0f)
                curveTo(5.0f, 15.866f, 8.13401f, 19.0f, 12.0f, 19.0f)
                close()
                moveTo(12.0f, 22.0f)
                curveTo(17.5228f, 22.0f, 22.0f, 17.5228f, 22.0f, 12.0f)
                curveTo(22.0f, 6.47715f, 17.5228f, 2.0f, 12.0f, 2.0f)
                curveTo(6.47715f, 2.0f, 2.0f, 6.47715f, 2.0f, 12.0f)
                curveTo(2.0f, 17.5228f, 6.47715f, 22.0f, 12.0f, 22.0f)
                close()
            }
            // Drawn second, so it paints over the ring. It follows the radius-7 circle clockwise
            // from (12, 5) to (16.9497, 16.9497), which is 12 + 7 × 0.7071 on each axis. It then
            // steps out to (19.0711, 19.0711), which is 12 + 10 × 0.7071, and follows the
            // radius-10 circle back to (12, 2). The filled segment therefore spans 135 degrees of
            // the ring, starting from the top.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 1.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                moveTo(12.0f, 5.0f)
                curveTo(15.866f, 5.0f, 19.0f, 8.13401f, 19.0f, 12.0f)
                curveTo(19.0f, 13.933f, 18.2165f, 15.683f, 16.9497f, 16.9497f)
                lineTo(19.0711f, 19.0711f)
                curveTo(20.8807f, 17.2614f, 22.0f, 14.7614f, 22.0f, 12.0f)
                curveTo(22.0f, 6.47715f, 17.5228f, 2.0f, 12.0f, 2.0f)
                verticalLineTo(5.0f)
                close()
            }
        }.build()

        return _loading!!
    }

/**
 * Written only by the getter above and never cleared in this file.
 */
private var _loading: ImageVector? = null
