/*
 * Draws a filled gear glyph once, on the first read, and caches it in a private top-level field so
 * that later reads return the same instance. One even-odd path draws the toothed outline as its
 * first subpath and a circle as its second, so the circle renders as the hole in the middle. There
 * is no stroke, and the fill is opaque black.
 */
@file:JvmName("SettingsIcon")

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

val ShapesStability.settings: ImageVector
    get() {
        if (_settingsFill != null) {
            // Kotlin does not smart-cast a mutable top-level property, so the value is asserted
            // non-null again.
            return _settingsFill!!
        }
        // A 24-unit viewport at a 24 dp default size makes one path unit equal one dp, unless the
        // caller draws the image at another size.
        _settingsFill = ImageVector.Builder(
            name = "SettingsFill",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // The outline starts at the right end of the top edge (14.74, 2.5) and runs
                // clockwise over every tooth. It crosses the bottom edge at y 21.5 and closes with
                // the top edge from x 9.14 back to 14.74.
                moveTo(14.7373f, 2.5f)
                lineTo(15.12f, 4.628f)
                lineTo(15.2392f, 4.6817f)
                curveTo(15.5602f, 4.8305f, 15.8566f, 4.9862f, 16.1328f, 5.152f)
                lineTo(16.4025f, 5.3213f)
                lineTo(16.561f, 5.431f)
                lineTo(16.8455f, 5.3039f)
                lineTo(18.5692f, 4.5892f)
                lineTo(21.5327f, 9.4485f)
                lineTo(20.2459f, 10.5561f)
                lineTo(19.846f, 10.905f)
                lineTo(19.8724f, 11.1049f)
                curveTo(19.8912f, 11.264f, 19.9054f, 11.4152f, 19.9149f, 11.5627f)
                lineTo(19.9256f, 11.782f)
                lineTo(19.9292f, 11.999f)
                curveTo(19.9292f, 12.2361f, 19.9163f, 12.4712f, 19.8899f, 12.7296f)
                lineTo(19.8589f, 12.9968f)
                lineTo(19.845f, 13.092f)
                lineTo(20.1074f, 13.3234f)
                lineTo(21.5379f, 14.5427f)
                lineTo(18.5752f, 19.3983f)
                lineTo(16.8533f, 18.6982f)
                lineTo(16.571f, 18.572f)
                curveTo(16.2799f, 18.7834f, 15.977f, 18.9727f, 15.6631f, 19.1387f)
                lineTo(15.3456f, 19.2969f)
                lineTo(15.115f, 19.397f)
                lineTo(14.7377f, 21.5f)
                horizontalLineTo(9.1438f)
                lineTo(8.77f, 19.415f)
                lineTo(8.6423f, 19.363f)
                curveTo(8.3634f, 19.2398f, 8.0901f, 19.0941f, 7.8193f, 18.925f)
                lineTo(7.5492f, 18.7479f)
                lineTo(7.306f, 18.574f)
                lineTo(6.9569f, 18.7292f)
                lineTo(5.3008f, 19.3878f)
                lineTo(2.3445f, 14.5427f)
                lineTo(3.6448f, 13.4358f)
                lineTo(3.969f, 13.151f)
                lineTo(3.9365f, 12.8926f)
                curveTo(3.9177f, 12.7334f, 3.9035f, 12.5821f, 3.894f, 12.4346f)
                lineTo(3.8833f, 12.2156f)
                lineTo(3.8796f, 11.999f)
                curveTo(3.8796f, 11.7634f, 3.8926f, 11.5289f, 3.919f, 11.2707f)
                lineTo(3.9499f, 11.0036f)
                lineTo(3.971f, 10.848f)
                lineTo(3.8195f, 10.7145f)
                lineTo(2.3452f, 9.4552f)
                lineTo(5.3072f, 4.6007f)
                lineTo(7.0295f, 5.301f)
                lineTo(7.311f, 5.426f)
                curveTo(7.6002f, 5.2185f, 7.9042f, 5.0294f, 8.2194f, 4.8626f)
                lineTo(8.5382f, 4.7034f)
                lineTo(8.766f, 4.602f)
                lineTo(9.1441f, 2.5f)
                horizontalLineTo(14.7373f)
                close()
                // Hole: a radius-4 circle about (12, 12); the control offset 2.2092 is about 0.552
                // times 4, the usual cubic approximation of a quarter circle. Even-odd filling
                // subtracts it because it lies wholly inside the outline.
                moveTo(12.0f, 8.0f)
                curveTo(14.2092f, 8.0f, 16.0f, 9.7909f, 16.0f, 12.0f)
                curveTo(16.0f, 14.2091f, 14.2092f, 16.0f, 12.0f, 16.0f)
                curveTo(9.7909f, 16.0f, 8.0f, 14.2091f, 8.0f, 12.0f)
                curveTo(8.0f, 9.7909f, 9.7909f, 8.0f, 12.0f, 8.0f)
                close()
            }
        }.build()
        return _settingsFill!!
    }

/**
 * Null until the first read; one instance is shared by every receiver because the getter never
 * uses it.
 */
private var _settingsFill: ImageVector? = null
