/*
 * Builds a 24 by 24 dp filled briefcase outline as an ImageVector and exposes it as an extension
 * property on SizesStability. The getter fills the file-level variable on its first call and
 * returns that same vector on every call.
 */
@file:JvmName("WorkIcon")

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

// Built once on first access, then reused.
private var _work: ImageVector? = null

val SizesStability.Work: ImageVector
    get() {
        // A stored vector is returned at once, so the four contours are built only once.
        if (_work != null) {
            return _work!!
        }
        _work = ImageVector.Builder(
            name = "Work",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Outer outline: the handle spans x 7 to 17 from y 2, and the body spans x 2 to 22
                // from y 6 to 20. Each rounded corner is a cubic curve ending about 0.15 short of
                // the straight edge, followed by a short line that closes the gap, for example
                // from (16.9945, 3.8507) to (17, 4).
                moveTo(15f, 2f)
                curveTo(16.0544f, 2f, 16.9182f, 2.8159f, 16.9945f, 3.8507f)
                lineTo(17.0f, 4.0f)
                verticalLineTo(6.0f)
                horizontalLineTo(20.0f)
                curveTo(21.0544f, 6f, 21.9182f, 6.8159f, 21.9945f, 7.8507f)
                lineTo(22.0f, 8.0f)
                verticalLineTo(18.0f)
                curveTo(22.0f, 19.0544f, 21.1841f, 19.9182f, 20.1493f, 19.9945f)
                lineTo(20.0f, 20.0f)
                horizontalLineTo(4.0f)
                curveTo(2.9456f, 20f, 2.0818f, 19.1841f, 2.0055f, 18.1493f)
                lineTo(2.0f, 18.0f)
                verticalLineTo(8.0f)
                curveTo(2.0f, 6.9456f, 2.8159f, 6.0818f, 3.8507f, 6.0055f)
                lineTo(4.0f, 6.0f)
                horizontalLineTo(7.0f)
                verticalLineTo(4.0f)
                curveTo(7.0f, 2.9456f, 7.8159f, 2.0818f, 8.8507f, 2.0055f)
                lineTo(9.0f, 2.0f)
                horizontalLineTo(15.0f)
                close()
                // Body opening from x 4 to 20 and y 8 to 18. Under even-odd it is a hole, leaving
                // a 2-unit wall and a filled band from y 6 to 8 beneath the handle.
                moveTo(20.0f, 8.0f)
                horizontalLineTo(4.0f)
                verticalLineTo(18.0f)
                horizontalLineTo(20.0f)
                verticalLineTo(8.0f)
                close()
                // Horizontal bar inside the body opening. Its points lie inside three contours, so
                // even-odd fills them again.
                moveTo(15.9979f, 10.0478f)
                verticalLineTo(12.0478f)
                horizontalLineTo(8.0517f)
                verticalLineTo(10.0478f)
                horizontalLineTo(15.9979f)
                close()
                // Handle opening from x 9 to 15 and y 4 to 6. Its lower edge meets the top of the
                // filled band at y 6, so the handle reads as a loop.
                moveTo(15.0f, 4.0f)
                horizontalLineTo(9.0f)
                verticalLineTo(6.0f)
                horizontalLineTo(15.0f)
                verticalLineTo(4.0f)
                close()
            }
        }.build()

        return _work!!
    }
