/*
 * Builds a 24 by 24 dp filled heart outline as an ImageVector and exposes it as an extension
 * property on SizesStability. The getter creates the vector only when the file-level variable is
 * still null, stores it there and returns the stored instance on every call.
 */
@file:JvmName("HeartIcon")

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
private var _heart: ImageVector? = null

val SizesStability.Heart: ImageVector
    get() {
        // A non-null variable means the heart was already built, so it is returned without running
        // the builder again.
        if (_heart != null) {
            return _heart!!
        }
        _heart = ImageVector.Builder(
            name = "Heart",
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
                // Outer contour: two lobes made of cubic curves meet at a notch at (12, 6.6951)
                // and slant down to a point at (12, 22.253). Short straight pieces such as the
                // next line join each curve to the following edge.
                moveTo(20.8389f, 5.636f)
                curveTo(22.9271f, 7.7242f, 22.9851f, 11.0739f, 21.0129f, 13.2322f)
                lineTo(20.8389f, 13.4142f)
                lineTo(12.0f, 22.253f)
                lineTo(3.1612f, 13.4142f)
                curveTo(1.0133f, 11.2663f, 1.0133f, 7.7839f, 3.1612f, 5.636f)
                curveTo(5.2494f, 3.5478f, 8.5991f, 3.4898f, 10.7574f, 5.462f)
                lineTo(10.9394f, 5.636f)
                lineTo(11.9993f, 6.6951f)
                lineTo(13.0607f, 5.636f)
                curveTo(15.2086f, 3.4881f, 18.691f, 3.4881f, 20.8389f, 5.636f)
                close()
                // Inner contour, an inset copy of the outer one. Under the even-odd rule the area
                // between the two contours stays filled and everything inside the inner one
                // becomes a hole. The bottom point rises from 22.253 to 19.4251, a difference of
                // 2.828 (2 × 1.414), which gives a band 2 units thick along the 45-degree sides.
                // The notch moves down by the same amount, from 6.6951 to 9.5251.
                moveTo(14.6245f, 6.909f)
                lineTo(14.4749f, 7.0502f)
                lineTo(11.9993f, 9.5251f)
                lineTo(9.5252f, 7.0502f)
                curveTo(8.2528f, 5.7779f, 6.2446f, 5.6899f, 4.8705f, 6.7863f)
                lineTo(4.7149f, 6.9181f)
                lineTo(4.5754f, 7.0502f)
                curveTo(3.2574f, 8.3682f, 3.2103f, 10.4759f, 4.4342f, 11.8503f)
                lineTo(4.5754f, 12.0f)
                lineTo(11.9993f, 19.4251f)
                lineTo(19.4247f, 12.0f)
                curveTo(20.697f, 10.7277f, 20.785f, 8.7194f, 19.6886f, 7.3453f)
                lineTo(19.5568f, 7.1897f)
                lineTo(19.4247f, 7.0502f)
                curveTo(18.1555f, 5.781f, 16.154f, 5.6904f, 14.7802f, 6.7783f)
                lineTo(14.6245f, 6.909f)
                close()
            }
        }.build()

        return _heart!!
    }
