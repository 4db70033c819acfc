/*
 * Builds a 24 by 24 shield as one path filled with a fixed color literal rather than black,
 * created on the first read of shieldFill and cached afterwards. Unlike the other icons here, it
 * is a plain top-level property with no receiver.
 */
@file:JvmName("ShieldFillIcon")

package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.EmptyPath
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathData
import androidx.compose.ui.unit.dp

private var cachedIcon: ImageVector? = null

val shieldFill: ImageVector
    get() {
        if (cachedIcon != null) return cachedIcon!!
        val builder = ImageVector.Builder(
            name = "shieldFill",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        )
        // The unclipped group wraps the single path; clearGroup below closes it before build.
        builder.addGroup(name = "", clipPathData = EmptyPath)

        builder.addPath(
            pathData = PathData {
                // The top curves from (12, 2) to corners at x 4 and 20, y 4. Straight sides drop
                // to y 14.09, and the two lower curves meet at the bottom point (12, 22).
                moveTo(12f, 2f)
                curveTo(16f, 2f, 20f, 4f, 20f, 4f)
                verticalLineTo(14.09f)
                curveTo(20f, 18f, 15.17f, 21f, 12f, 22f)
                curveTo(8.81f, 21f, 4f, 18f, 4f, 14.09f)
                verticalLineTo(4f)
                curveTo(4f, 4f, 8f, 2f, 12f, 2f)
                close()
            },
            fill = SolidColor(Color(0xFFEAEDED)),
            fillAlpha = 1f,
            stroke = null,
            strokeAlpha = 1f,
            strokeLineWidth = 0f,
            pathFillType = PathFillType.NonZero,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4f
        )

        builder.clearGroup()
        cachedIcon = builder.build()
        return cachedIcon!!
    }
