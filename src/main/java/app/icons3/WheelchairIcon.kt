/*
 * Builds and caches a 24 by 24 filled figure made of three subpaths in one even-odd path: a small
 * circle, an open ring below it and a bent body shape. The vector is built once on first access,
 * held in the file-private cache and returned unchanged afterwards, whatever the SizesStability
 * receiver is.
 */
@file:JvmName("WheelchairIcon")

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

private var cachedVector: ImageVector? = null

val SizesStability.Wheelchair: ImageVector
    get() {
        if (cachedVector != null) return cachedVector!!

        cachedVector = ImageVector.Builder(
            name = "PersonInWheelchair",
            defaultWidth = 24f.dp,
            defaultHeight = 24f.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // stroke is null, so the width of 1 and the miter limit set here have no visible
            // effect; only the fill draws.
            path(
                fill = SolidColor(Color(0xFF535454)),
                stroke = null,
                strokeLineWidth = 1.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 1.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Circle drawn as four cubic curves. It spans x 9.2141 to 13.1201 and y 2 to
                // 5.9418, so it is about 3.9 units across.
                moveTo(11.1673f, 5.94178f)
                curveTo(12.2447f, 5.9418f, 13.1201f, 5.0595f, 13.1201f, 3.9709f)
                curveTo(13.1201f, 2.8821f, 12.2447f, 2.0f, 11.1673f, 2.0f)
                curveTo(10.0887f, 2.0f, 9.2141f, 2.8821f, 9.2141f, 3.9709f)
                curveTo(9.2141f, 5.0595f, 10.0887f, 5.9418f, 11.1673f, 5.9418f)
                close()
                // Open ring: the outer arc reaches x 4 and y 22, and the inner arc reaches x 5.72
                // and y 20.2641, so the band is about 1.7 units thick. It ends at (8.30044,
                // 10.0727) and (15.5151, 18.4564), which leaves its upper right open.
                moveTo(8.30044f, 10.0727f)
                verticalLineTo(11.9202f)
                curveTo(6.783f, 12.5967f, 5.72f, 14.1277f, 5.72f, 15.9065f)
                curveTo(5.72f, 18.3093f, 7.6567f, 20.2641f, 10.0383f, 20.2641f)
                curveTo(12.0049f, 20.2641f, 13.6661f, 18.9286f, 14.185f, 17.1102f)
                curveTo(14.4202f, 17.1081f, 14.6418f, 17.1062f, 14.8332f, 17.1046f)
                lineTo(15.5151f, 18.4564f)
                curveTo(14.5561f, 20.5445f, 12.4646f, 22.0f, 10.0383f, 22.0f)
                curveTo(6.7087f, 22.0f, 4.0f, 19.2663f, 4.0f, 15.9065f)
                curveTo(4.0f, 13.1562f, 5.8156f, 10.8282f, 8.3004f, 10.0727f)
                close()
                // Body shape: it starts 0.83 below the circle, at y 6.76834, and runs down an
                // upright bar. A short tab juts right to x 16.6303 between y 11.1194 and 12.8555.
                // A lower arm then angles down-right to a rounded end near (19.4, 21) and comes
                // back along a parallel edge to (15.534, 15.9412).
                moveTo(11.1673f, 6.76834f)
                curveTo(12.3584f, 6.7683f, 12.8869f, 7.7853f, 12.8869f, 8.5044f)
                verticalLineTo(11.1194f)
                horizontalLineTo(15.7702f)
                curveTo(16.2456f, 11.1194f, 16.6303f, 11.5083f, 16.6303f, 11.9875f)
                curveTo(16.6303f, 12.1769f, 16.5581f, 12.3424f, 16.4564f, 12.4849f)
                curveTo(16.3001f, 12.7037f, 16.0581f, 12.8555f, 15.7702f, 12.8555f)
                horizontalLineTo(12.8869f)
                verticalLineTo(13.6267f)
                horizontalLineTo(16.2371f)
                curveTo(16.6688f, 13.6267f, 17.0636f, 13.8711f, 17.2587f, 14.2595f)
                lineTo(19.8746f, 19.4497f)
                curveTo(20.1625f, 20.0194f, 19.9379f, 20.7165f, 19.3726f, 21.0059f)
                curveTo(19.2066f, 21.0917f, 19.0288f, 21.1321f, 18.8536f, 21.1321f)
                curveTo(18.4356f, 21.1321f, 18.0328f, 20.9005f, 17.831f, 20.4989f)
                lineTo(15.534f, 15.9412f)
                horizontalLineTo(11.2019f)
                curveTo(10.2328f, 15.9412f, 9.4473f, 15.1482f, 9.4473f, 14.1702f)
                verticalLineTo(8.50441f)
                curveTo(9.4473f, 7.5457f, 10.2173f, 6.7683f, 11.1673f, 6.7683f)
                close()
            }
        }.build()

        return cachedVector!!
    }
