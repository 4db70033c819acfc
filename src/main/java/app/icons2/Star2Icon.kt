/*
 * Builds and caches a 24 by 24 vector image of a disc with a five-pointed star cut out of it,
 * returned by a ShapesStability extension property that ignores its receiver. The cut-out comes
 * from winding direction under NonZero fill, not from EvenOdd fill as in the other cut-out icons.
 */
@file:JvmName("Star2Icon")

package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.EmptyPath
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme2.ShapesStability

private var cachedIcon: ImageVector? = null

val ShapesStability.star2
    get(): ImageVector {
        if (cachedIcon == null) {
            cachedIcon = ImageVector.Builder(name = "Star2", defaultWidth = 24.dp, defaultHeight = 24.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
                // An identity transform with an empty clip, so the group does not alter the
                // drawing.
                group(name = "", translationX = 0.0f, translationY = 0.0f, scaleX = 1.0f, scaleY = 1.0f, pivotX = 0.0f, pivotY = 0.0f, clipPathData = EmptyPath) {
                    // NonZero fills a region whose windings do not sum to zero. The disc and the
                    // star run in opposite directions, so their windings cancel inside the star
                    // and it stays empty.
                    path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4.0f, pathFillType = PathFillType.NonZero) {
                        // A circle of radius 10 about (11.99, 12), traced top, left, bottom,
                        // right. With y pointing down, that runs counter-clockwise on screen.
                        moveTo(11.99f, 2.0f)
                        curveTo(6.47f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
                        curveTo(2.0f, 17.52f, 6.47f, 22.0f, 11.99f, 22.0f)
                        curveTo(17.52f, 22.0f, 22.0f, 17.52f, 22.0f, 12.0f)
                        curveTo(22.0f, 6.48f, 17.52f, 2.0f, 11.99f, 2.0f)
                        close()
                        // The star is traced from the lower-right point leftward, up the left side
                        // to the top point, then down the right side. That is clockwise, opposite
                        // to the circle, and reversing either one would fill the star in.
                        moveTo(15.22f, 17.39f)
                        lineTo(12.0f, 15.45f)
                        lineTo(8.78f, 17.39f)
                        curveTo(8.4f, 17.62f, 7.93f, 17.28f, 8.03f, 16.85f)
                        lineTo(8.88f, 13.19f)
                        lineTo(6.05f, 10.74f)
                        curveTo(5.72f, 10.45f, 5.9f, 9.9f, 6.34f, 9.86f)
                        lineTo(10.08f, 9.54f)
                        lineTo(11.54f, 6.09f)
                        curveTo(11.71f, 5.68f, 12.29f, 5.68f, 12.46f, 6.09f)
                        lineTo(13.92f, 9.53f)
                        lineTo(17.66f, 9.85f)
                        curveTo(18.1f, 9.89f, 18.28f, 10.44f, 17.94f, 10.73f)
                        lineTo(15.11f, 13.18f)
                        lineTo(15.96f, 16.85f)
                        curveTo(16.06f, 17.28f, 15.6f, 17.62f, 15.22f, 17.39f)
                        close()
                    }
                }
            }.build()
        }

        return cachedIcon!!
    }
