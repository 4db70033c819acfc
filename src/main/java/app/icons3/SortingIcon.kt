/*
 * Builds a two-arrow sorting vector on first read, stores it in SortingIcon.cache and returns the
 * stored instance on every read after.
 */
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

object SortingIcon {
    var cache: ImageVector? = null
}

val SizesStability.sorting: ImageVector
    get() {
        if (SortingIcon.cache != null) {
            return SortingIcon.cache!!
        }
        SortingIcon.cache = ImageVector.Builder(
            name = "Sorting",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            group {
                // The two closed polygons do not overlap, so the even-odd rule paints both in
                // full.
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    fillAlpha = 1f,
                    stroke = null,
                    strokeAlpha = 1f,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.EvenOdd,
                ) {
                    // Up arrow: the head tip is (7.922, 2), the shaft runs from x 7.013 to 9.02,
                    // about 2 units wide, down to y 18, and the head wings end near y 8.1.
                    moveTo(12.894f, 6.6538f)
                    lineTo(7.922f, 2f)
                    lineTo(3f, 6.6538f)
                    lineTo(4.383f, 8.104f)
                    lineTo(7.013f, 5.6841f)
                    verticalLineTo(18f)
                    horizontalLineTo(9.02f)
                    verticalLineTo(5.6841f)
                    lineTo(11.542f, 8.104f)
                    lineTo(12.894f, 6.6538f)
                    close()
                    // Down arrow, set lower than the first: shaft x 15.04 to 17.047 from y 6.0708,
                    // tip at (16.086, 22), so the two arrows overlap in height only between y 6.07
                    // and 18.
                    moveTo(19.647f, 15.897f)
                    lineTo(17.047f, 18.3169f)
                    verticalLineTo(6.0708f)
                    horizontalLineTo(15.04f)
                    verticalLineTo(18.3159f)
                    lineTo(12.488f, 15.896f)
                    lineTo(11.121f, 17.3462f)
                    lineTo(16.086f, 22f)
                    lineTo(21f, 17.3462f)
                    lineTo(19.647f, 15.897f)
                    close()
                }
            }
        }.build()
        return SortingIcon.cache!!
    }
