/*
 * Builds the map icon as a Compose vector the first time it is read and reuses that object
 * afterwards through a private nullable cache. The getter is the only writer of the cache. The
 * drawing is one black path with an even-odd fill rule: an outer outline followed by three closed
 * subpaths inside it. Each inner subpath becomes a hole, so what is painted is the border and the
 * strips left between the holes.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Null until the first read of map, then holds the built vector for reuse.
 */
private var mapVector: ImageVector? = null

val map: ImageVector
    get() {
        // Early return after the first build, so the path is constructed at most once per
        // successful first read.
        if (mapVector != null) return mapVector!!
        // The 24-unit viewport and 24.dp default size make one unit equal 1dp at default size, and
        // the path scales proportionally when drawn larger or smaller.
        mapVector = ImageVector.Builder(
            name = "Map",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // Opaque black fill with stroke set to null, so the stroke values do not affect
            // drawing. EvenOdd turns nested subpaths into holes.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Outer outline, spanning about x 2.1 to 21.9. It is closed back at its start
                // point, (7.68848, 2.41507).
                moveTo(7.68848f, 2.41507f)
                curveTo(8.24239f, 2.16903f, 8.87054f, 2.14683f, 9.44043f, 2.35354f)
                lineTo(9.44141f, 2.35452f)
                lineTo(15.1738f, 4.43948f)
                lineTo(15.2744f, 4.46487f)
                curveTo(15.3775f, 4.48111f, 15.4843f, 4.46785f, 15.5811f, 4.42483f)
                lineTo(19.167f, 2.83108f)
                curveTo(20.4516f, 2.26034f, 21.9001f, 3.20014f, 21.9004f, 4.60647f)
                verticalLineTo(17.2725f)
                curveTo(21.9002f, 18.3858f, 21.2441f, 19.3948f, 20.2266f, 19.8467f)
                lineTo(16.3115f, 21.586f)
                curveTo(15.7575f, 21.8322f, 15.1294f, 21.8551f, 14.5596f, 21.6485f)
                lineTo(14.5586f, 21.6475f)
                lineTo(8.82617f, 19.5625f)
                curveTo(8.69412f, 19.5147f, 8.54793f, 19.5199f, 8.41895f, 19.5772f)
                lineTo(4.83301f, 21.17f)
                curveTo(3.54733f, 21.7427f, 2.09989f, 20.8021f, 2.09961f, 19.3955f)
                verticalLineTo(6.7305f)
                curveTo(2.09975f, 5.61774f, 2.75547f, 4.60748f, 3.77344f, 4.1553f)
                lineTo(7.68848f, 2.41507f)
                close()
                // Middle hole, between x 9.48535 and 14.5127. It is built only from straight
                // segments, which makes its sides straight lines.
                moveTo(9.48535f, 17.8867f)
                lineTo(14.5127f, 19.7149f)
                verticalLineTo(6.11331f)
                lineTo(9.48535f, 4.28519f)
                verticalLineTo(17.8867f)
                close()
                // Right hole. Its left edge at x 16.3135 sits just right of the middle hole,
                // leaving a painted strip between them.
                moveTo(20.0996f, 4.60647f)
                curveTo(20.0993f, 4.50328f, 19.9932f, 4.43374f, 19.8984f, 4.47562f)
                lineTo(16.3135f, 6.06839f)
                verticalLineTo(19.6153f)
                lineTo(19.4951f, 18.2022f)
                curveTo(19.8624f, 18.0392f, 20.0994f, 17.6745f, 20.0996f, 17.2725f)
                verticalLineTo(4.60647f)
                close()
                // Left hole. Its right edge at x 7.68457 sits left of the middle hole's edge at
                // 9.48535, so a strip of about 1.8 units stays filled between them.
                moveTo(4.50488f, 5.79983f)
                curveTo(4.13802f, 5.96265f, 3.90054f, 6.32794f, 3.90039f, 6.7305f)
                verticalLineTo(19.3955f)
                curveTo(3.90067f, 19.5004f, 4.00695f, 19.5679f, 4.10059f, 19.5264f)
                lineTo(7.68457f, 17.9336f)
                verticalLineTo(4.38675f)
                lineTo(4.50488f, 5.79983f)
                close()
            }
        }.build()
        return mapVector!!
    }
