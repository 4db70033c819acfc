/*
 * Builds a 24 by 24 vector image on the first read of search and keeps it in a private file-level
 * variable for later reads. The image is a black ring with a diagonal handle, drawn as one EvenOdd
 * path.
 */
@file:JvmName("SearchIcons")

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

private var _search: ImageVector? = null

val ShapesStability.search: ImageVector
    get() {
        _search?.let { return it }
        _search = ImageVector.Builder(name = "SearchFill", defaultWidth = 24.0.dp, defaultHeight 
                = 24.0.dp,
                viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.EvenOdd) {
                // The outer edge is a circle of radius 9 around (10.5,10.5), broken at the lower
                // right by the handle. The handle runs from (18.04,15.42) out to (22.39,19.77),
                // then back via (20.27,21.89) to (16.0,17.62).
                moveTo(19.5f, 10.5f)
                curveTo(19.5f, 12.3141f, 18.9628f, 14.004f, 18.0388f, 15.4177f)
                lineTo(22.3891f, 19.7678f)
                lineTo(20.2678f, 21.8891f)
                lineTo(16.0017f, 17.6231f)
                curveTo(14.4806f, 18.7996f, 12.5716f, 19.5f, 10.5f, 19.5f)
                curveTo(5.5294f, 19.5f, 1.5f, 15.4706f, 1.5f, 10.5f)
                curveTo(1.5f, 5.5294f, 5.5294f, 1.5f, 10.5f, 1.5f)
                curveTo(15.4706f, 1.5f, 19.5f, 5.5294f, 19.5f, 10.5f)
                close()
                // An inner circle of radius 6 around the same centre lies wholly inside the outer
                // edge. EvenOdd therefore leaves it empty, which gives a ring 3 units thick.
                moveTo(4.5f, 10.5f)
                curveTo(4.5f, 7.1863f, 7.1863f, 4.5f, 10.5f, 4.5f)
                curveTo(13.8137f, 4.5f, 16.5f, 7.1863f, 16.5f, 10.5f)
                curveTo(16.5f, 13.8137f, 13.8137f, 16.5f, 10.5f, 16.5f)
                curveTo(7.1863f, 16.5f, 4.5f, 13.8137f, 4.5f, 10.5f)
                close()
            }
        }.build()

        return _search!!
    }
