/*
 * Builds a 24 by 24 vector of two filled curved arrows the first time arrowTwoCirclepathHorizontal
 * is read. It keeps the vector in the file-private cached field, so later reads return the same
 * ImageVector without rebuilding it. The second path is the first one rotated 180 degrees about
 * (12, 12).
 */
@file:JvmName("ArrowTwoCirclepathHorizontalIcon")

package app.icons3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

private var cached: ImageVector? = null

public val arrowTwoCirclepathHorizontal: ImageVector
    get() {
        // Once a vector has been stored, it is returned here; if Builder or build throws, cached
        // stays null and the next read tries again.
        if (cached != null) return cached!!
        cached = Builder(name = "arrowTwoCirclepathHorizontal", defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            path(fill = SolidColor(Color(0xFF000000)), stroke = null,
                    strokeLineWidth = 0.0f, strokeLineMiter = 4.0f) {
                // The triangle (1,12), (5,16), (9,12) is the arrowhead, with its tip at (5,16);
                // the band behind it lies between radius 6 and radius 8 around (12,12).
                moveTo(4.0f, 12.0f)
                lineTo(1.0f, 12.0f)
                lineTo(5.0f, 16.0f)
                lineTo(9.0f, 12.0f)
                horizontalLineTo(6.0f)
                curveTo(6.0f, 8.69f, 8.69f, 6.0f, 12.0f, 6.0f)
                curveTo(13.01f, 6.0f, 13.97f, 6.25f, 14.8f, 6.7f)
                lineTo(16.26f, 5.24f)
                curveTo(15.03f, 4.46f, 13.57f, 4.0f, 12.0f, 4.0f)
                curveTo(7.58f, 4.0f, 4.0f, 7.58f, 4.0f, 12.0f)
                close()
            }
            path(fill = SolidColor(Color(0xFF000000)), stroke = null,
                    strokeLineWidth = 0.0f, strokeLineMiter = 4.0f) {
                // Each point (x, y) of the first path maps to (24 - x, 24 - y) here, for example
                // (14.8, 6.7) becomes (9.2, 17.3).
                moveTo(18.0f, 12.0f)
                curveTo(18.0f, 15.31f, 15.31f, 18.0f, 12.0f, 18.0f)
                curveTo(10.99f, 18.0f, 10.03f, 17.75f, 9.2f, 17.3f)
                lineTo(7.74f, 18.76f)
                curveTo(8.97f, 19.54f, 10.43f, 20.0f, 12.0f, 20.0f)
                curveTo(16.42f, 20.0f, 20.0f, 16.42f, 20.0f, 12.0f)
                horizontalLineTo(23.0f)
                lineTo(19.0f, 8.0f)
                lineTo(15.0f, 12.0f)
                lineTo(18.0f, 12.0f)
                close()
            }
        }
        .build()
        return cached!!
    }
