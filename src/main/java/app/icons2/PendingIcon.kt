/*
 * Supplies a black disc of radius 10 at (12, 12) with three 2 by 2 square holes in a row across
 * its middle, as an extension property on ShapesStability. The icon is built once on the first
 * read, stored in a file-private variable, and returned from there on every later read.
 */
@file:JvmName("PendingIcon")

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
 * Stays null until the first read of Pending.
 */
private var pendingCache: ImageVector? = null


val ShapesStability.Pending: ImageVector
    get() {
        if (pendingCache != null) {
            return pendingCache!!
        }
        val icon = ImageVector.Builder(
            name = "PendingFill",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // EvenOdd is what turns the squares into holes. A point inside a square lies within
            // both the disc edge and the square edge, an even count, so it is left unfilled.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Four cubic quarter curves run from (22, 12) through (12, 2), (2, 12) and (12,
                // 22) to form the circle. Each control point sits 5.52 from its end point, about
                // 0.552 times the radius of 10.
                moveTo(22f, 12f)
                curveTo(22f, 6.48f, 17.52f, 2f, 12f, 2f)
                curveTo(6.48f, 2f, 2f, 6.48f, 2f, 12f)
                curveTo(2f, 17.52f, 6.48f, 22f, 12f, 22f)
                curveTo(17.52f, 22f, 22f, 17.52f, 22f, 12f)
                close()
                // The left hole covers x 7 to 9 and y 11 to 13.
                moveTo(9f, 11f)
                horizontalLineTo(7f)
                verticalLineTo(13f)
                horizontalLineTo(9f)
                verticalLineTo(11f)
                close()
                moveTo(17f, 11f)
                horizontalLineTo(15f)
                verticalLineTo(13f)
                horizontalLineTo(17f)
                verticalLineTo(11f)
                close()
                // The middle hole, x 11 to 13, turns the opposite way from the other two squares.
                // EvenOdd ignores direction, so all three are cut out alike, while NonZero would
                // treat this square differently.
                moveTo(11f, 11f)
                horizontalLineTo(13f)
                verticalLineTo(13f)
                horizontalLineTo(11f)
                verticalLineTo(11f)
                close()
            }
        }.build()
        pendingCache = icon
        return icon
    }
