/*
 * Builds a 24 by 24 filled disk with an X-shaped hole through its middle as a Compose ImageVector,
 * exposed as an extension property on ShapesStability. The first read builds the vector and stores
 * it in a file-private variable, and every later read returns that stored instance. JvmName sets
 * the name of the JVM class that holds these top-level members.
 */
@file:JvmName("CancelIcon")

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

private var cachedVector: ImageVector? = null

public val ShapesStability.Cancel: ImageVector
    get() {
        if (cachedVector != null) return cachedVector!!
        return ImageVector.Builder(
            name = "CancelFill",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // EvenOdd fill is what turns the X into a hole. The center (12, 12) lies inside both
            // subpaths, so its crossing count is two, which is even, and it stays unpainted.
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
                moveTo(12f, 2f)
                // The control points sit 5.5228 from the axis through the center, which is 0.55228
                // times the radius of 10, so four cubic curves approximate the circle.
                curveTo(17.5228f, 2f, 22f, 6.4771f, 22f, 12f)
                curveTo(22f, 17.5228f, 17.5228f, 22f, 12f, 22f)
                curveTo(6.4771f, 22f, 2f, 17.5228f, 2f, 12f)
                curveTo(2f, 6.4771f, 6.4771f, 2f, 12f, 2f)
                close()
                moveTo(14.1213f, 8.4645f)
                lineTo(15.5355f, 9.8787f)
                lineTo(13.414f, 12f)
                lineTo(15.5355f, 14.1213f)
                lineTo(14.1213f, 15.5355f)
                lineTo(12f, 13.414f)
                lineTo(9.8787f, 15.5355f)
                lineTo(8.4645f, 14.1213f)
                lineTo(10.586f, 12f)
                lineTo(8.4645f, 9.8787f)
                lineTo(9.8787f, 8.4645f)
                lineTo(12f, 10.586f)
                lineTo(14.1213f, 8.4645f)
                close()
            }
        }.build().also { cachedVector = it }
    }
