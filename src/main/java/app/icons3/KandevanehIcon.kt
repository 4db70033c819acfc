/*
 * Supplies a 24 by 24 dp vector made of one even-odd path: a ring between radii 10 and 8 around
 * 12,12, with a half disc, a small circle and a small polygon filled inside it. It is built on the
 * first read of kandevaneh and cached in a file-private field for every later read.
 */
@file:JvmName("KandevanehIcon")

package app.icons3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme2.SizesStability

/**
 * Null until kandevaneh is first read, then the built vector.
 */
private var kandevanehImage: ImageVector? = null

val SizesStability.kandevaneh: ImageVector
    get() {
        kandevanehImage?.let {
            return it
        }

        kandevanehImage = ImageVector.Builder(
            name = "Kandevaneh",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            group {
                // Even-odd fill: the inner circle is cut out of the outer one, and each shape
                // after it lies inside that cut-out, so a point like 12,16 is enclosed three times
                // and is filled.
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    pathFillType = PathFillType.EvenOdd,
                ) {
                    moveTo(12f, 2f)
                    // Outer circle of radius 10 drawn as four quarter arcs; each control point
                    // lies 5.523 from its endpoint, which is 0.5523 of the radius.
                    curveTo(17.523f, 2f, 22f, 6.477f, 22f, 12f)
                    curveTo(22f, 17.523f, 17.523f, 22f, 12f, 22f)
                    curveTo(6.477f, 22f, 2f, 17.523f, 2f, 12f)
                    curveTo(2f, 6.477f, 6.477f, 2f, 12f, 2f)
                    close()
                    moveTo(12f, 4f)
                    // Inner circle of radius 8 drawn as eight 45 degree arcs; 6.3432 is 12 minus 8
                    // times 0.7071.
                    curveTo(9.8783f, 4f, 7.8434f, 4.8429f, 6.3432f, 6.3432f)
                    curveTo(4.8429f, 7.8434f, 4f, 9.8783f, 4f, 12f)
                    curveTo(4f, 14.1217f, 4.8429f, 16.1566f, 6.3432f, 17.6569f)
                    curveTo(7.8434f, 19.1571f, 9.8783f, 20f, 12f, 20f)
                    curveTo(14.1217f, 20f, 16.1566f, 19.1571f, 17.6569f, 17.6569f)
                    curveTo(19.1571f, 16.1566f, 20f, 14.1217f, 20f, 12f)
                    curveTo(20f, 9.8783f, 19.1571f, 7.8434f, 17.6569f, 6.3432f)
                    curveTo(16.1566f, 4.8429f, 14.1217f, 4f, 12f, 4f)
                    close()
                    // Lower half of a circle of radius 4 centred at 12,14, closed by the straight
                    // line back to 16,14.
                    moveTo(16f, 14f)
                    curveTo(16f, 15.0609f, 15.5786f, 16.0783f, 14.8284f, 16.8284f)
                    curveTo(14.0783f, 17.5786f, 13.0609f, 18f, 12f, 18f)
                    curveTo(10.9391f, 18f, 9.9217f, 17.5786f, 9.1716f, 16.8284f)
                    curveTo(8.4214f, 16.0783f, 8f, 15.0609f, 8f, 14f)
                    horizontalLineTo(16f)
                    close()
                    // Circle of radius 1.5 centred at 15.5,9.508.
                    moveTo(15.5f, 8.008f)
                    curveTo(15.8978f, 8.008f, 16.2794f, 8.166f, 16.5607f, 8.4473f)
                    curveTo(16.842f, 8.7286f, 17f, 9.1102f, 17f, 9.508f)
                    curveTo(17f, 9.9058f, 16.842f, 10.2874f, 16.5607f, 10.5687f)
                    curveTo(16.2794f, 10.85f, 15.8978f, 11.008f, 15.5f, 11.008f)
                    curveTo(15.1022f, 11.008f, 14.7206f, 10.85f, 14.4393f, 10.5687f)
                    curveTo(14.158f, 10.2874f, 14f, 9.9058f, 14f, 9.508f)
                    curveTo(14f, 9.1102f, 14.158f, 8.7286f, 14.4393f, 8.4473f)
                    curveTo(14.7206f, 8.166f, 15.1022f, 8.008f, 15.5f, 8.008f)
                    close()
                    // Small polygon within x 7 to 10.78 and y 7.467 to 10.876.
                    moveTo(8.52f, 7.467f)
                    lineTo(10.78f, 9.639f)
                    verticalLineTo(10.876f)
                    horizontalLineTo(7f)
                    verticalLineTo(9.376f)
                    lineTo(8.34f, 9.375f)
                    lineTo(7.48f, 8.548f)
                    lineTo(8.52f, 7.467f)
                    close()
                }
            }
        }.build()

        return kandevanehImage!!
    }
