/*
 * Builds a 24 by 24 vector image of a disc with an X cut out of it and caches it, returning it
 * from a ShapesStability extension property. The property never reads its receiver, so every
 * caller gets the same instance.
 */
@file:JvmName("CircleCrossIcon")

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

private var cachedIcon: ImageVector? = null

val ShapesStability.circleCross
    get(): ImageVector {
        if (cachedIcon == null) {
            cachedIcon = ImageVector.Builder(name = "Circle-cross-fill", defaultWidth = 24.dp, defaultHeight = 24.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
                // EvenOdd fill turns the cross, which lies wholly inside the disc, into a hole.
                path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4.0f, pathFillType = PathFillType.EvenOdd) {
                    // A circle of radius 10 around (12, 12), drawn as four cubic curves.
                    moveTo(12.0f, 2.0f)
                    curveTo(17.5228f, 2.0f, 22.0f, 6.4771f, 22.0f, 12.0f)
                    curveTo(22.0f, 17.5228f, 17.5228f, 22.0f, 12.0f, 22.0f)
                    curveTo(6.4771f, 22.0f, 2.0f, 17.5228f, 2.0f, 12.0f)
                    curveTo(2.0f, 6.4771f, 6.4771f, 2.0f, 12.0f, 2.0f)
                    close()
                    // Twelve corners trace the X. Each arm is about 2 units wide: from (14.1213,
                    // 8.4645) to (15.5355, 9.8787) is 1.4142 on each axis. Each inner corner, such
                    // as (12, 10.586), sits about 1.414 from the centre.
                    moveTo(14.1213f, 8.4645f)
                    lineTo(15.5355f, 9.8787f)
                    lineTo(13.414f, 12.0f)
                    lineTo(15.5355f, 14.1213f)
                    lineTo(14.1213f, 15.5355f)
                    lineTo(12.0f, 13.414f)
                    lineTo(9.8787f, 15.5355f)
                    lineTo(8.4645f, 14.1213f)
                    lineTo(10.586f, 12.0f)
                    lineTo(8.4645f, 9.8787f)
                    lineTo(9.8787f, 8.4645f)
                    lineTo(12.0f, 10.586f)
                    lineTo(14.1213f, 8.4645f)
                    close()
                }
            }.build()
        }

        return cachedIcon!!
    }
