/*
 * Supplies a 24 by 24 dp vector drawn as one even-odd path: a band arching over the top, a cup on
 * each side, and a stem running from the right cup down to a pill shape near the bottom centre.
 * The vector is built on the first read of the support property, then stored in a file-private
 * field that later reads return without rebuilding. The path is added straight to the builder
 * without a group and lists its stroke and alpha settings explicitly.
 */
@file:JvmName("SupportIcon")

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

/**
 * Null until support is first read, then the single cached vector.
 */
private var supportImage: ImageVector? = null

val SizesStability.support: ImageVector
    get() {
        // Once the field is set, returns it and skips the build.
        supportImage?.let {
            return it
        }

        supportImage = ImageVector.Builder(
            name = "Support",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // With stroke null no outline stroke is drawn, so the width, cap, join and miter
            // values have no visible effect; only the opaque black even-odd fill paints.
            path(
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                fillAlpha = 1.0f,
                pathFillType = PathFillType.EvenOdd,
                fill = SolidColor(Color(0xFF000000)),
            ) {
                // Outer outline: an outer arc of radius 8 around 12,10 and the right cup spanning
                // x 16 to 22 and y 10 to 18. It continues along the stem from 17.87,18 down to the
                // pill between x 10 and 13.333 at y 18.5 to 21.5, then back through the inner arc
                // of radius 6 and the left cup spanning x 2 to 8.
                moveTo(12f, 2f)
                curveTo(16.3349f, 2f, 19.8645f, 5.4478f, 19.9962f, 9.7508f)
                lineTo(20.0012f, 10.1714f)
                curveTo(20.4206f, 10.3198f, 20.8033f, 10.5606f, 21.1213f, 10.8787f)
                curveTo(21.5654f, 11.3227f, 21.8605f, 11.8947f, 21.9636f, 12.5512f)
                lineTo(21.9908f, 12.7731f)
                lineTo(22f, 13f)
                verticalLineTo(15f)
                curveTo(22f, 15.8056f, 21.6796f, 16.563f, 21.1213f, 17.1213f)
                curveTo(20.6773f, 17.5654f, 20.1053f, 17.8605f, 19.4488f, 17.9636f)
                lineTo(19.2269f, 17.9908f)
                lineTo(19f, 18f)
                lineTo(17.8738f, 18.0006f)
                curveTo(17.4455f, 19.6636f, 15.9747f, 20.9079f, 14.1996f, 20.9951f)
                lineTo(14f, 21f)
                horizontalLineTo(13.333f)
                lineTo(13f, 21.5f)
                horizontalLineTo(11.5f)
                curveTo(10.6716f, 21.5f, 10f, 20.8284f, 10f, 20f)
                curveTo(10f, 19.1716f, 10.6716f, 18.5f, 11.5f, 18.5f)
                horizontalLineTo(13f)
                lineTo(13.333f, 19f)
                horizontalLineTo(14f)
                curveTo(15.0544f, 19f, 15.9182f, 18.1841f, 15.9945f, 17.1493f)
                lineTo(16f, 17f)
                verticalLineTo(10f)
                horizontalLineTo(18f)
                curveTo(18f, 6.6863f, 15.3137f, 4f, 12f, 4f)
                curveTo(8.7616f, 4f, 6.1224f, 6.5656f, 6.0041f, 9.7751f)
                lineTo(6f, 10f)
                horizontalLineTo(8f)
                verticalLineTo(18f)
                horizontalLineTo(5f)
                curveTo(4.1944f, 18f, 3.437f, 17.6797f, 2.8787f, 17.1213f)
                curveTo(2.4346f, 16.6773f, 2.1395f, 16.1053f, 2.0364f, 15.4488f)
                lineTo(2.0092f, 15.2269f)
                lineTo(2f, 15f)
                verticalLineTo(13f)
                curveTo(2f, 12.1944f, 2.3203f, 11.437f, 2.8787f, 10.8787f)
                curveTo(3.1933f, 10.5641f, 3.5721f, 10.3243f, 3.9997f, 10.1745f)
                lineTo(4f, 10f)
                curveTo(4f, 5.5817f, 7.5817f, 2f, 12f, 2f)
                close()
                // Right cup hole, x 18 to 20 by y 12 to 16: it lies inside the cup, so the
                // even-odd rule leaves it unfilled and the cup shows as a frame with 2 unit side
                // walls.
                moveTo(19f, 12f)
                horizontalLineTo(18f)
                verticalLineTo(16.001f)
                horizontalLineTo(18.9551f)
                lineTo(19.0922f, 15.9959f)
                curveTo(19.3262f, 15.9748f, 19.542f, 15.8722f, 19.7071f, 15.7071f)
                curveTo(19.8629f, 15.5513f, 19.9624f, 15.3514f, 19.9913f, 15.133f)
                lineTo(20f, 15f)
                lineTo(20.001f, 13.0449f)
                lineTo(19.9959f, 12.9078f)
                curveTo(19.9748f, 12.6738f, 19.8722f, 12.458f, 19.7071f, 12.2929f)
                curveTo(19.5513f, 12.1371f, 19.3514f, 12.0376f, 19.133f, 12.0087f)
                lineTo(19f, 12f)
                close()
                // Left cup hole, mirrored about x 12: x 4 to 6 by y 12 to 16, inside the cup that
                // spans x 2 to 8.
                moveTo(6f, 11.999f)
                horizontalLineTo(5.0448f)
                lineTo(4.9078f, 12.0041f)
                curveTo(4.6738f, 12.0252f, 4.458f, 12.1278f, 4.2929f, 12.2929f)
                curveTo(4.1371f, 12.4487f, 4.0376f, 12.6486f, 4.0087f, 12.867f)
                lineTo(4f, 13f)
                lineTo(3.999f, 14.9551f)
                lineTo(4.0041f, 15.0922f)
                curveTo(4.0252f, 15.3262f, 4.1278f, 15.542f, 4.2929f, 15.7071f)
                curveTo(4.4487f, 15.8629f, 4.6486f, 15.9624f, 4.867f, 15.9913f)
                lineTo(5f, 16f)
                horizontalLineTo(6f)
                verticalLineTo(11.999f)
                close()
            }
        }.build()

        // The field holds the vector built just above, so the assertion does not fail here.
        return supportImage!!
    }
