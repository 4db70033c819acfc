/*
 * Builds a 24 by 24 vector image on the first read of callSafe, caches it in a private file-level
 * variable and returns that same object on later reads. It draws two black paths: a curved shape
 * across the lower right, and a shield shape at the upper left with a check mark cut out of it.
 */
@file:JvmName("CallSafeIcons")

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

private var _callSafe: ImageVector? = null

val ShapesStability.callSafe: ImageVector
    get() {
        _callSafe?.let { return it }
        _callSafe = ImageVector.Builder(name = "Call-safe-fill", defaultWidth = 24.0.dp, defaultHeight 
                = 24.0.dp,
                viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // Each path call is filled on its own, so shapes in the two paths never cancel each
            // other; any overlap is simply painted twice.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero) {
                moveTo(9.2689f, 17.1633f)
                curveTo(8.2206f, 17.5033f, 7.0967f, 17.6922f, 5.935f, 17.6922f)
                curveTo(5.425f, 17.6922f, 5.0f, 18.1172f, 5.0f, 18.6272f)
                verticalLineTo(21.8856f)
                curveTo(5.0f, 22.405f, 5.2645f, 23.0f, 5.935f, 23.0f)
                curveTo(14.6994f, 23.0f, 22.0f, 15.7089f, 22.0f, 6.935f)
                curveTo(22.0f, 6.2267f, 21.3861f, 6.0f, 20.8761f, 6.0f)
                horizontalLineTo(17.6083f)
                curveTo(17.0983f, 6.0f, 16.6733f, 6.425f, 16.6733f, 6.935f)
                curveTo(16.6733f, 8.0967f, 16.4939f, 9.2205f, 16.1444f, 10.2689f)
                curveTo(16.0406f, 10.5994f, 16.1161f, 10.9678f, 16.3711f, 11.2322f)
                lineTo(18.2128f, 12.8f)
                curveTo(16.8811f, 15.5672f, 14.3783f, 17.9756f, 11.7056f, 19.2506f)
                lineTo(10.2228f, 17.39f)
                curveTo(9.9678f, 17.135f, 9.5995f, 17.05f, 9.2689f, 17.1633f)
                close()
            }
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero) {
                // The shield outline spans 2 to 13 across and 1 to 15 down. It is traced from the
                // top, down the left side, to the bottom point and up the right side, which gives
                // it a negative signed area.
                moveTo(7.5f, 1.0f)
                curveTo(4.75f, 1.0f, 2.0f, 2.8f, 2.0f, 2.8f)
                verticalLineTo(9.3585f)
                curveTo(2.0f, 11.9f, 5.3069f, 14.35f, 7.5f, 15.0f)
                curveTo(9.6794f, 14.35f, 13.0f, 11.9f, 13.0f, 9.3585f)
                verticalLineTo(2.8f)
                curveTo(13.0f, 2.8f, 10.25f, 1.0f, 7.5f, 1.0f)
                close()
                // The check mark is traced the other way round, with a positive signed area of
                // about 19.6 on its corner polygon. Under NonZero its winding cancels the
                // shield's, so the mark stays unfilled. Reversing either subpath would fill it
                // solid.
                moveTo(6.7712f, 10.301f)
                lineTo(4.3375f, 8.0f)
                lineTo(5.3069f, 7.0835f)
                lineTo(6.7644f, 8.4615f)
                lineTo(9.6794f, 5.7055f)
                lineTo(10.6488f, 6.622f)
                lineTo(6.7712f, 10.301f)
                close()
            }
        }.build()

        // The !! is needed because a mutable top-level property cannot be smart-cast. It is
        // non-null here because it was assigned just above.
        return _callSafe!!
    }
