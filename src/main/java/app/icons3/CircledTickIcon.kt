/*
 * Builds a 24 by 24 vector of a check mark inside a ring and caches it in a private field. The
 * first read of CircledTick creates it, and every later read returns the same instance; the
 * SizesStability receiver is never read. The group holds two paths, each filled on its own in
 * opaque black, so the ring's even-odd rule has no bearing on the check mark.
 */
@file:JvmName("CircledTickIcon")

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
 * Null until CircledTick is first read.
 */
private var _uiIconCircledTick: ImageVector? = null

val SizesStability.CircledTick: ImageVector get() {
    if (_uiIconCircledTick != null) {
        return _uiIconCircledTick!!
    }
    _uiIconCircledTick = ImageVector.Builder(
        name = "Tick-circle",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f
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
                pathFillType = PathFillType.NonZero
            ) {
                // Single six-point contour, so NonZero and EvenOdd give the same fill. Each stroke
                // is 2 units thick, since (17.7071, 9.7072) and (16.2929, 8.293) differ by 1.4142
                // on each axis.
                moveTo(11f, 16.4143f)
                lineTo(17.7071f, 9.7072f)
                lineTo(16.2929f, 8.293f)
                lineTo(11f, 13.5859f)
                lineTo(8.7071f, 11.293f)
                lineTo(7.2929f, 12.7072f)
                lineTo(11f, 16.4143f)
                close()
            }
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
                // Outer circle of radius 10 about (12, 12), built from four quarter arcs with
                // control offsets of 5.52.
                moveTo(2f, 12f)
                curveTo(2f, 6.48f, 6.48f, 2f, 12f, 2f)
                curveTo(17.52f, 2f, 22f, 6.48f, 22f, 12f)
                curveTo(22f, 17.52f, 17.52f, 22f, 12f, 22f)
                curveTo(6.48f, 22f, 2f, 17.52f, 2f, 12f)
                close()
                // The inner circle of radius 8 runs the opposite way round from the outer one. The
                // disc it bounds is covered twice and left empty, giving a ring 2 units thick.
                moveTo(4f, 12f)
                curveTo(4f, 16.41f, 7.59f, 20f, 12f, 20f)
                curveTo(16.41f, 20f, 20f, 16.41f, 20f, 12f)
                curveTo(20f, 7.59f, 16.41f, 4f, 12f, 4f)
                curveTo(7.59f, 4f, 4f, 7.59f, 4f, 12f)
                close()
            }
        }
    }.build()
    return _uiIconCircledTick!!
}
