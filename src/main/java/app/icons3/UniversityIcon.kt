/*
 * Builds a 24 by 24 icon as one black EvenOdd path, an outer polygon with two polygons cut out of
 * it. The ImageVector is cached in the private variable on the first read, and later reads of the
 * getter return it unchanged.
 */
@file:JvmName("UniversityIcon")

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

private var _University: ImageVector?=null
val SizesStability.University: ImageVector
    get() {
        if (_University!=null) {
            return _University!!
        }
        _University = ImageVector.Builder(
            name = "UniversityF",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            group {
                // EvenOdd fills by crossing count. A point inside only the outer polygon is
                // filled, while a point also inside an inner polygon is crossed twice and stays
                // empty. For example, (12, 17) lies inside the outer shape and the lower hole, so
                // it is clear. The two holes do not overlap.
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.EvenOdd
                ) {
                    // Outer edge: from the peak (12, 2.5) out to (23, 8.59), then down to y 14.38
                    // as a 2-unit strip at the right. It then runs along the body to the bottom
                    // point (11.94, 21.5) and back up the left side to (1, 8.59).
                    moveTo(11.998f, 2.5f)
                    lineTo(22.996f, 8.5909f)
                    lineTo(23.0f, 14.3845f)
                    horizontalLineTo(20.9912f)
                    lineTo(20.9903f, 9.8375f)
                    lineTo(19.1272f, 10.9948f)
                    lineTo(19.1277f, 18.248f)
                    lineTo(11.9356f, 21.5f)
                    lineTo(4.934f, 17.3419f)
                    lineTo(4.9332f, 11.0121f)
                    lineTo(1.0f, 8.5909f)
                    lineTo(11.998f, 2.5f)
                    close()
                    // Lower hole spanning x 6.94 to 17.12, with its top edge dipping to (12.05,
                    // 15.39).
                    moveTo(17.1184f, 12.2424f)
                    lineTo(12.0482f, 15.3924f)
                    lineTo(6.9419f, 12.2485f)
                    verticalLineTo(16.1792f)
                    lineTo(12.0603f, 19.2186f)
                    lineTo(17.1184f, 16.9314f)
                    verticalLineTo(12.2424f)
                    close()
                    // Upper hole: a four-sided shape from its top at y 4.77 down to its lowest
                    // point at (12.04, 13.06).
                    moveTo(11.998f, 4.7707f)
                    lineTo(5.2895f, 8.6857f)
                    lineTo(12.0435f, 13.0644f)
                    lineTo(18.7207f, 8.6929f)
                    lineTo(11.998f, 4.7707f)
                    close()
                }
            }
        }.build()
        return _University!!
    }
