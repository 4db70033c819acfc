/*
 * Builds the AppIcons.Tara vector on its first read and caches it in a file-private field. Two
 * paths are added in order, and the second is painted over the first. The first is a solid black
 * outline, and the second is a smaller shape filled with a horizontal gradient of one dark color
 * whose opacity rises from left to right.
 */
@file:JvmName("TaraIcon")

package app.icons2

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.icons.AppIcons

private var _Tara: ImageVector? = null
val AppIcons.Tara: ImageVector
    get() {
        if (_Tara != null) return _Tara!!
        
        _Tara = ImageVector.Builder(
            name = "Tara-logo",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                strokeLineWidth = 0f,
                strokeAlpha = 1f,
                pathFillType = PathFillType.NonZero
            ) {
                // The black outline has a left upright from y 2 down to about 15.7 (x 6 to
                // 10.925), a rounded bottom reaching y 22, and a shorter right upright topped by a
                // half circle near y 12. The notch between the uprights spans x 10.925 to 14.0748
                // and bottoms out at y 17.242.
                moveTo(16.5373f, 11.9585f)
                curveTo(15.1629f, 11.9585f, 14.0748f, 13.0374f, 14.0748f, 14.3375f)
                verticalLineTo(15.7206f)
                curveTo(14.0748f, 16.1355f, 13.903f, 16.5228f, 13.6166f, 16.7994f)
                curveTo(13.3303f, 17.0761f, 12.9294f, 17.242f, 12.4999f, 17.242f)
                curveTo(12.0704f, 17.242f, 11.6695f, 17.0761f, 11.3832f, 16.7994f)
                curveTo(11.0968f, 16.5228f, 10.925f, 16.1355f, 10.925f, 15.7206f)
                verticalLineTo(14.4852f)
                verticalLineTo(7.6396f)
                verticalLineTo(4.379f)
                curveTo(10.925f, 3.0512f, 9.8083f, 2.0f, 8.4625f, 2.0f)
                curveTo(7.0881f, 2.0f, 6.0f, 3.0788f, 6.0f, 4.379f)
                verticalLineTo(15.7206f)
                curveTo(6.0f, 17.4357f, 6.7445f, 19.0125f, 7.9185f, 20.1466f)
                curveTo(9.0925f, 21.2807f, 10.696f, 22.0f, 12.4999f, 22.0f)
                curveTo(14.2752f, 22.0f, 15.9074f, 21.2807f, 17.0814f, 20.1466f)
                curveTo(18.2553f, 19.0125f, 18.9999f, 17.4634f, 18.9999f, 15.7206f)
                verticalLineTo(14.3375f)
                curveTo(18.9999f, 13.0096f, 17.8831f, 11.9585f, 16.5373f, 11.9585f)
                close()
            }
            // The gradient runs along y 9.49794 from x 7.99122 to 18.0135, so the color changes
            // only with x. Stops are fractions of that 10.0223-unit span, so 0.1043 falls near x
            // 9.04 and 0.2769 near x 10.77. Left of the first stop the color stays at its
            // half-opaque value, and the alpha byte climbs 0x7F, 0x99, 0xFF.
            path(
                fill = Brush.linearGradient(
                    colorStops = *arrayOf(
                        0.1043f to Color(0x7F222222),
                        0.2769f to Color(0x99222222),
                        1f to Color(0xFF222222)
                    ),
                    start = Offset(7.99122f, 9.49794f),
                    end = Offset(18.0135f, 9.49794f)
                ),
                fillAlpha = 1f,
                strokeLineWidth = 0f,
                strokeAlpha = 1f,
                pathFillType = PathFillType.NonZero
            ) {
                // This shape spans roughly x 7.9 to 18 and y 6 to 13, so its left part overlaps
                // the black left upright drawn before it.
                moveTo(17.8685f, 8.4063f)
                curveTo(17.6582f, 8.9374f, 17.1586f, 9.3478f, 16.3961f, 9.3478f)
                curveTo(14.7923f, 9.3478f, 12.4522f, 9.372f, 12.2944f, 11.3275f)
                curveTo(12.2419f, 11.9311f, 11.9789f, 12.5346f, 11.3479f, 12.8243f)
                curveTo(11.0359f, 12.9805f, 10.6324f, 13.0273f, 10.2357f, 12.9855f)
                curveTo(9.9491f, 12.9553f, 9.6625f, 12.8835f, 9.3759f, 12.7519f)
                curveTo(8.7449f, 12.4622f, 8.3505f, 11.9552f, 8.1665f, 11.3758f)
                curveTo(7.9036f, 10.6032f, 7.9824f, 9.6859f, 8.1928f, 8.9133f)
                curveTo(8.5233f, 7.7252f, 9.2746f, 7.0169f, 10.2357f, 6.5969f)
                curveTo(11.9502f, 5.8477f, 14.3325f, 6.0162f, 16.1858f, 6.0162f)
                curveTo(17.0798f, 6.0162f, 17.6319f, 6.4749f, 17.8685f, 7.0302f)
                curveTo(17.9474f, 7.2475f, 18.0f, 7.4889f, 18.0f, 7.7303f)
                curveTo(18.0f, 7.9476f, 17.9474f, 8.189f, 17.8685f, 8.4063f)
                close()
            }
        }.build()
        
        return _Tara!!
    }
