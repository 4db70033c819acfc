/*
 * Builds a 24 by 24 vector image the first time it is read: a disc with an L-shaped cut-out and
 * two angled bars above it. It is exposed as an extension property on ShapesStability, and every
 * later read returns the one cached instance.
 */
@file:JvmName("AlarmClockIcon")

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

/**
 * Private to this file, so it does not clash with the same-named caches in the other icon files;
 * null until the getter first runs.
 */
private var cachedIcon: ImageVector? = null

val ShapesStability.alarmClock
    get(): ImageVector {
        if (cachedIcon == null) {
            cachedIcon = ImageVector.Builder(name = "Alarm-clock-fill (1)", defaultWidth = 24.dp, defaultHeight = 24.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
                // EvenOdd fill turns the L-shape, which lies inside the disc, into a hole instead
                // of filling it.
                path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4.0f, pathFillType = PathFillType.EvenOdd) {
                    // Four cubic curves approximate a circle of radius 9 centred on (12, 12).
                    moveTo(12.0f, 3.0f)
                    curveTo(16.9706f, 3.0f, 21.0f, 7.0294f, 21.0f, 12.0f)
                    curveTo(21.0f, 16.9705f, 16.9706f, 21.0f, 12.0f, 21.0f)
                    curveTo(7.0294f, 21.0f, 3.0f, 16.9705f, 3.0f, 12.0f)
                    curveTo(3.0f, 7.0294f, 7.0294f, 3.0f, 12.0f, 3.0f)
                    close()
                    moveTo(13.0f, 8.0f)
                    horizontalLineTo(11.0f)
                    verticalLineTo(14.0f)
                    horizontalLineTo(16.0f)
                    verticalLineTo(12.0f)
                    horizontalLineTo(13.0f)
                    verticalLineTo(8.0f)
                    close()
                    // This bar and the next mirror each other about x = 12 (5.7723 = 24 - 18.2277)
                    // and lie outside the circle, so they fill solid.
                    moveTo(18.2277f, 0.627f)
                    lineTo(22.0579f, 3.8409f)
                    lineTo(20.7723f, 5.373f)
                    lineTo(16.9421f, 2.159f)
                    lineTo(18.2277f, 0.627f)
                    close()
                    moveTo(5.7723f, 0.627f)
                    lineTo(7.0579f, 2.159f)
                    lineTo(3.2277f, 5.373f)
                    lineTo(1.9421f, 3.8409f)
                    lineTo(5.7723f, 0.627f)
                    close()
                }
            }.build()
        }

        // Cannot be null here, because the branch above assigns it whenever it was null and
        // nothing shown resets it.
        return cachedIcon!!
    }
