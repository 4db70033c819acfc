/*
 * Builds a stroked sticker outline on first read, stores it in IconParkStickersIcon.cache and
 * returns that instance from then on.
 */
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

object IconParkStickersIcon {
    var cache: ImageVector? = null
}

val SizesStability.iconPark: ImageVector
    get() {
        if (IconParkStickersIcon.cache != null) {
            return IconParkStickersIcon.cache!!
        }
        IconParkStickersIcon.cache = ImageVector.Builder(
            name = "Icon-park-outlineStickers",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // Only the stroke shows, since the fill colour has zero alpha; the open subpaths are
            // drawn 2 units wide with round caps and joins.
            path(
                fill = SolidColor(Color(0x00000000)),
                fillAlpha = 1f,
                stroke = SolidColor(Color(0xFF000000)),
                strokeAlpha = 1f,
                strokeLineWidth = 2f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero,
            ) {
                // Three quarter arcs of radius 10 around (12, 12) run from (22, 12) through the
                // bottom and left to (12, 2), leaving the top-right quarter open.
                moveTo(22f, 12f)
                curveTo(22f, 17.523f, 17.523f, 22f, 12f, 22f)
                curveTo(6.477f, 22f, 2f, 17.523f, 2f, 12f)
                curveTo(2f, 6.477f, 6.477f, 2f, 12f, 2f)
                // Both later subpaths restart at (22, 12): a curve bends in through (13.5, 10) to
                // (12, 2), and a straight line joins the same two points.
                moveTo(22f, 12f)
                curveTo(22f, 12f, 16.75f, 13.5f, 13.5f, 10f)
                curveTo(10.25f, 6.5f, 12f, 2f, 12f, 2f)
                moveTo(22f, 12f)
                lineTo(12f, 2f)
            }
        }.build()
        return IconParkStickersIcon.cache!!
    }
