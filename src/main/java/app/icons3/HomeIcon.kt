/*
 * Builds a 24 by 24 house outline the first time home is read, stores it in the file-private
 * cached field and returns that instance on every later read; the SizesStability receiver is not
 * used. One even-odd path draws three nested subpaths. Whether a point is filled depends on how
 * many of those subpaths enclose it.
 */
@file:JvmName("HomeIcon")

package app.icons3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme2.SizesStability

private var cached: ImageVector? = null

public val SizesStability.home: ImageVector
    get() {
        if (cached != null) return cached!!
        cached = Builder(name = "Home", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
                viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            path(fill = SolidColor(Color(0xFF000000)), fillAlpha = 1.0f, stroke = null, strokeAlpha
                    = 1.0f, strokeLineWidth = 0.0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin
                    = StrokeJoin.Miter, strokeLineMiter = 4.0f, pathFillType = PathFillType.EvenOdd) {
                // The outer subpath has its roof apex at (12.0074, 2.8338) and eave points at x
                // about 1.49 and 22.51. Its walls run from x 3 to 21 down to y 20, with rounded
                // bottom corners.
                moveTo(12.0074f, 2.8338f)
                lineTo(22.5147f, 9.1427f)
                lineTo(21.4852f, 10.8573f)
                lineTo(20.9997f, 10.5658f)
                lineTo(20.9999f, 18.0f)
                curveTo(20.9999f, 19.0544f, 20.1841f, 19.9182f, 19.1492f, 19.9945f)
                lineTo(18.9999f, 20.0f)
                horizontalLineTo(4.9999f)
                curveTo(3.9456f, 20.0f, 3.0818f, 19.1841f, 3.0054f, 18.1493f)
                lineTo(2.9999f, 18.0f)
                lineTo(2.9997f, 10.5658f)
                lineTo(2.5142f, 10.8576f)
                lineTo(1.4857f, 9.1423f)
                lineTo(12.0074f, 2.8338f)
                close()
                // The inner subpath cuts out the hollow interior but skips a doorway block from x
                // 8 to 16 and y 13 to 18, which stays filled as the door frame.
                moveTo(12.0059f, 5.166f)
                lineTo(4.9997f, 9.3668f)
                lineTo(4.9999f, 18.0f)
                lineTo(7.9997f, 17.9998f)
                lineTo(7.9999f, 15.0f)
                curveTo(7.9999f, 13.9456f, 8.8158f, 13.0818f, 9.8507f, 13.0055f)
                lineTo(9.9999f, 13.0f)
                horizontalLineTo(13.9999f)
                curveTo(15.0543f, 13.0f, 15.9181f, 13.8159f, 15.9945f, 14.8507f)
                lineTo(15.9999f, 15.0f)
                lineTo(15.9997f, 17.9998f)
                lineTo(18.9999f, 18.0f)
                lineTo(18.9997f, 9.3648f)
                lineTo(12.0059f, 5.166f)
                close()
                // This rectangle lies inside the filled frame, so under even-odd it is enclosed
                // twice and the door from x 10 to 14, y 15 to 18 is left empty.
                moveTo(13.9999f, 15.0f)
                horizontalLineTo(9.9999f)
                lineTo(9.9997f, 17.9998f)
                horizontalLineTo(13.9997f)
                lineTo(13.9999f, 15.0f)
                close()
            }
        }
        .build()
        return cached!!
    }
