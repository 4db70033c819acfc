/*
 * Builds a 24 by 24 dp icon of a rounded sheet with a folded corner and two text bars as an
 * ImageVector, exposed as an extension property on SizesStability. The first read builds the
 * vector and stores it in the file-level variable, and every later read returns that instance. All
 * four contours share one path, so which areas are filled depends on the direction each contour is
 * drawn.
 */
@file:JvmName("NoteListIcon")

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

// Built once on first access, then reused.
private var _noteList: ImageVector? = null

val SizesStability.NoteList: ImageVector
    get() {
        if (_noteList != null) {
            return _noteList!!
        }
        _noteList = ImageVector.Builder(
            name = "NoteList",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // The group is created with default parameters, so it adds no transform and the path
            // draws as if it were ungrouped.
            group {
                // This path uses NonZero rather than even-odd, so holes come from drawing contours
                // in opposite directions, not from how many contours overlap a point.
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    fillAlpha = 1f,
                    stroke = null,
                    strokeAlpha = 1f,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.NonZero
                ) {
                    // Inner contour, drawn clockwise on screen. Its corner is notched from (19,
                    // 14) to (14, 19), so the area between this notch and the outer diagonal stays
                    // filled and forms the folded corner.
                    moveTo(19f, 5f)
                    verticalLineTo(14f)
                    horizontalLineTo(14f)
                    verticalLineTo(19f)
                    horizontalLineTo(5f)
                    verticalLineTo(5f)
                    horizontalLineTo(19f)
                    close()
                    // Outer sheet, drawn counterclockwise. Its corners have radius 2, using
                    // controls 1.1 in from each end point, and its bottom-right corner is cut by
                    // the diagonal from (15, 21) to (21, 15). Against the inner contour the
                    // winding sums to zero, which opens the hole.
                    moveTo(19f, 3f)
                    horizontalLineTo(5f)
                    curveTo(3.9f, 3f, 3f, 3.9f, 3f, 5f)
                    verticalLineTo(19f)
                    curveTo(3f, 20.1f, 3.9f, 21f, 5f, 21f)
                    horizontalLineTo(15f)
                    lineTo(21f, 15f)
                    verticalLineTo(5f)
                    curveTo(21f, 3.9f, 20.1f, 3f, 19f, 3f)
                    close()
                    // Both bars are drawn counterclockwise, like the outer contour, so their
                    // winding inside the hole is nonzero and they are filled. Reversing either one
                    // would turn it back into a hole.
                    moveTo(12f, 14f)
                    horizontalLineTo(7f)
                    verticalLineTo(12f)
                    horizontalLineTo(12f)
                    verticalLineTo(14f)
                    close()
                    moveTo(17f, 10f)
                    horizontalLineTo(7f)
                    verticalLineTo(8f)
                    horizontalLineTo(17f)
                    verticalLineTo(10f)
                    close()
                }
            }
        }.build()

        return _noteList!!
    }
