/*
 * Builds a 25 by 24 dp vector icon of a filled disc with a checkmark cut out of it, and exposes it
 * as an extension property on ShapesStability. The getter creates the ImageVector on first read,
 * keeps it in a file-private variable and returns that same instance afterwards. JvmName makes
 * Java callers see these top-level members in a class named CheckmarkIcon.
 */
@file:JvmName("CheckmarkIcon")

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
 * Null until the first getter call stores the built icon; access is not synchronised, so
 * concurrent first reads may each build one.
 */
private var cachedCheckmark: ImageVector? = null

val ShapesStability.checkmark: ImageVector
    get() {
        if (cachedCheckmark != null) {
            return cachedCheckmark!!
        }
        cachedCheckmark = ImageVector.Builder(
            name = "CheckmarkFill",
            defaultWidth = 25.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 25.0f,
            viewportHeight = 24.0f,
        ).apply {
            // EvenOdd fill turns the checkmark subpath, which lies inside the disc, into a hole,
            // so the background shows through it.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Four curves trace a circle of radius 10 centred at (12.0034, 12), going from the
                // top to the right, bottom and left, then back to the top.
                moveTo(12.0034f, 2.0f)
                curveTo(17.5234f, 2.0f, 22.0034f, 6.48f, 22.0034f, 12.0f)
                curveTo(22.0034f, 17.52f, 17.5234f, 22.0f, 12.0034f, 22.0f)
                curveTo(6.4834f, 22.0f, 2.0034f, 17.52f, 2.0034f, 12.0f)
                curveTo(2.0034f, 6.48f, 6.4834f, 2.0f, 12.0034f, 2.0f)
                close()
                // Second subpath: a closed checkmark outline whose lower joint sits at (11.0034,
                // 16.4143), well inside the disc.
                moveTo(16.2963f, 8.293f)
                lineTo(11.0034f, 13.5859f)
                lineTo(8.7105f, 11.293f)
                lineTo(7.2963f, 12.7072f)
                lineTo(11.0034f, 16.4143f)
                lineTo(17.7105f, 9.7072f)
                lineTo(16.2963f, 8.293f)
                close()
            }
        }.build()
        return cachedCheckmark!!
    }
