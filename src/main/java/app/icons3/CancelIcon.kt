/*
 * Builds a 24 by 24 vector of a ring with an X inside and keeps it in a private field. The first
 * read of Cancel creates the ImageVector, and every later read returns that same instance. The
 * SizesStability receiver is never read. All three contours form one even-odd path in opaque
 * black.
 */
@file:JvmName("CancelIcon")

package app.icons3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme2.SizesStability

/**
 * Null until the getter first runs, then holds the built vector.
 */
private var _uiIconCancel: ImageVector? = null

val SizesStability.Cancel: ImageVector get() {
    if (_uiIconCancel != null) {
        return _uiIconCancel!!
    }
    _uiIconCancel = ImageVector.Builder(
        name = "Cancel",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f
    ).apply {
        path(
            fill = SolidColor(Color(0xFF000000)),
            fillAlpha = 1f,
            stroke = null,
            strokeAlpha = 1f,
            strokeLineWidth = 0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4f,
            pathFillType = PathFillType.EvenOdd
        ) {
            // Outer circle of radius 10 about (12, 12), drawn as four quarter arcs whose control
            // points sit 5.5228 along the tangents.
            moveTo(12f, 2f)
            curveTo(17.5228f, 2f, 22f, 6.4771f, 22f, 12f)
            curveTo(22f, 17.5228f, 17.5228f, 22f, 12f, 22f)
            curveTo(6.4771f, 22f, 2f, 17.5228f, 2f, 12f)
            curveTo(2f, 6.4771f, 6.4771f, 2f, 12f, 2f)
            close()
            // Inner circle of radius 8. Under even-odd the disc inside it is covered twice and
            // left empty, which leaves a ring 2 units thick.
            moveTo(12f, 4f)
            curveTo(7.5817f, 4f, 4f, 7.5817f, 4f, 12f)
            curveTo(4f, 16.4183f, 7.5817f, 20f, 12f, 20f)
            curveTo(16.4183f, 20f, 20f, 16.4183f, 20f, 12f)
            curveTo(20f, 7.5817f, 16.4183f, 4f, 12f, 4f)
            close()
            // Twelve-point cross with arms 2 units wide: (14.1213, 8.4645) and (15.5355, 9.8787)
            // differ by 1.4142 on each axis. It lies inside both circles, so it is covered three
            // times and even-odd fills it.
            moveTo(14.1213f, 8.4645f)
            lineTo(15.5355f, 9.8787f)
            lineTo(13.414f, 12f)
            lineTo(15.5355f, 14.1213f)
            lineTo(14.1213f, 15.5355f)
            lineTo(12f, 13.414f)
            lineTo(9.8787f, 15.5355f)
            lineTo(8.4645f, 14.1213f)
            lineTo(10.586f, 12f)
            lineTo(8.4645f, 9.8787f)
            lineTo(9.8787f, 8.4645f)
            lineTo(12f, 10.586f)
            lineTo(14.1213f, 8.4645f)
            close()
        }
    }.build()
    return _uiIconCancel!!
}
