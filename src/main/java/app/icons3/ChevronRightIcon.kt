/*
 * Builds once and caches a single filled chevron as an ImageVector, read through a SizesStability
 * extension property; later reads return the stored instance.
 */
@file:JvmName("ChevronRightIcon")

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

private var icon : ImageVector? = null
public val SizesStability.ChevronRight: ImageVector
    get() {
        if (icon != null) {
            return icon!!
        }
        // autoMirror = true lets Compose flip the drawing horizontally in right-to-left layouts,
        // so the tip at x 14.91 then sits on the left.
        icon = ImageVector.Builder(
            name = "Arrow-right",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
            autoMirror = true,
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Each arm is two units thick: (8.5502, 8.4644) to (9.9644, 7.0502) differs by
                // 1.4142 on both axes. The inner vertex (12.0851, 12.0007) and the tip (14.9142,
                // 12) lie on the center line, and EvenOdd gives the same fill as NonZero for this
                // one non-crossing contour.
                moveTo(8.5502f, 15.5355f)
                lineTo(12.0851f, 12.0007f)
                lineTo(8.5502f, 8.4644f)
                lineTo(9.9644f, 7.0502f)
                lineTo(14.9142f, 12.0f)
                lineTo(9.9644f, 16.9497f)
                lineTo(8.5502f, 15.5355f)
                close()
            }
        }.build()
        return icon!!
    }
