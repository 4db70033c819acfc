/*
 * Supplies a filled black check mark as an extension property on ShapesStability, drawn in a 20 by
 * 20 viewport at 20 dp.
 */
@file:JvmName("CheckIcon")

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

/**
 * There is no cache here, so every read runs the builder again and returns a new ImageVector.
 */
val ShapesStability.Check: ImageVector
    get() {
        return ImageVector.Builder(
            name = "CheckFilledIcon",
            defaultWidth = 20.0.dp,
            defaultHeight = 20.0.dp,
            viewportWidth = 20.0f,
            viewportHeight = 20.0f
        ).apply {
            // Stroke alpha and stroke width are both zero, so only the even-odd fill of the
            // outline shows.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                strokeAlpha = 0.0f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // One closed seven-point outline goes from the right arm down to the point at
                // (7.6, 15.83) and out to the left arm end at (3.33, 11.72). It then comes back
                // through the inner corner at (7.6, 12.32) and up to (14.9, 5).
                moveTo(16.6667f, 6.75881f)
                lineTo(7.59949f, 15.8333f)
                lineTo(3.33334f, 11.7202f)
                lineTo(5.099f, 9.96141f)
                lineTo(7.59949f, 12.3157f)
                lineTo(14.901f, 5f)
                lineTo(16.6667f, 6.75881f)
                close()
            }
        }.build()
    }
