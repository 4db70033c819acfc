/*
 * Builds, on its first read, a 24×24 dp image of two bent arrows and caches it, so later reads of
 * the returnIc property on SizesStability rebuild nothing. One black even-odd path holds two
 * closed subpaths that do not overlap. The right piece ends in a left-pointing head and the left
 * piece in a right-pointing head. Each piece is a band 2 units thick that turns its corners on
 * arcs.
 */
@file:JvmName("ReturnIcon")

package app.icons3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme2.SizesStability

/**
 * Stays null until returnIc is first read; from then on the getter returns this instance.
 */
@Suppress("ObjectPropertyName")
private var _return: ImageVector? = null

public val SizesStability.returnIc: ImageVector
    get() {
        if (_return != null) {
            return _return!!
        }
        _return = Builder(
            name = "Return", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
            viewportWidth = 24.0f, viewportHeight = 24.0f,
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = EvenOdd,
            ) {
                // The right piece leaves the bar at (13, 5)–(13, 7) and runs right. Its corners
                // bend with outer radius 3 and inner radius 1 around (19, 8) and (19, 15), making
                // the walls at x 20–22 and y 5–7 each 2 thick.
                moveTo(19.0f, 5.0f)
                curveTo(20.5977f, 5.0f, 21.9037f, 6.2489f, 21.9949f, 7.8237f)
                lineTo(22.0f, 8.0f)
                verticalLineTo(15.0f)
                curveTo(22.0f, 16.5977f, 20.7511f, 17.9037f, 19.1763f, 17.9949f)
                lineTo(19.0f, 18.0f)
                // The arrowhead tip is at (12.9645, 17). Its barbs end at (16.5, 20.5355) and
                // (16.5, 13.4645), each 3.5355 from the tip on both axes, so they meet the shaft
                // at 45 degrees.
                lineTo(16.793f, 17.9995f)
                lineTo(17.9142f, 19.1213f)
                lineTo(16.5f, 20.5355f)
                lineTo(12.9645f, 17.0f)
                lineTo(16.5f, 13.4645f)
                lineTo(17.9142f, 14.8787f)
                lineTo(16.792f, 15.9995f)
                lineTo(19.0f, 16.0f)
                curveTo(19.5128f, 16.0f, 19.9355f, 15.614f, 19.9933f, 15.1166f)
                lineTo(20.0f, 15.0f)
                verticalLineTo(8.0f)
                curveTo(20.0f, 7.4872f, 19.614f, 7.0645f, 19.1166f, 7.0067f)
                lineTo(19.0f, 7.0f)
                horizontalLineTo(13.0f)
                verticalLineTo(5.0f)
                horizontalLineTo(19.0f)
                close()
                // The left piece is close to the right one turned half a turn about (12, 11.5).
                // Its tip is at (11, 6) pointing right, its band runs down the left side, and it
                // ends in a bar at (11, 16)–(11, 18).
                moveTo(7.4645f, 2.4645f)
                lineTo(11.0f, 6.0f)
                lineTo(7.4645f, 9.5356f)
                lineTo(6.0503f, 8.1213f)
                lineTo(7.17f, 6.9995f)
                lineTo(5.0f, 7.0f)
                curveTo(4.4872f, 7.0f, 4.0645f, 7.3861f, 4.0067f, 7.8834f)
                lineTo(4.0f, 8.0f)
                verticalLineTo(15.0f)
                curveTo(4.0f, 15.5128f, 4.386f, 15.9355f, 4.8834f, 15.9933f)
                lineTo(5.0f, 16.0f)
                horizontalLineTo(11.0f)
                verticalLineTo(18.0f)
                horizontalLineTo(5.0f)
                curveTo(3.4023f, 18.0f, 2.0963f, 16.7511f, 2.0051f, 15.1763f)
                lineTo(2.0f, 15.0f)
                verticalLineTo(8.0f)
                curveTo(2.0f, 6.4023f, 3.2489f, 5.0964f, 4.8237f, 5.0051f)
                lineTo(5.0f, 5.0f)
                lineTo(7.172f, 4.9995f)
                lineTo(6.0503f, 3.8787f)
                lineTo(7.4645f, 2.4645f)
                close()
            }
        }.build()
        return _return!!
    }
