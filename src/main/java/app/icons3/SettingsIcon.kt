/*
 * Supplies a 24 by 24 dp vector icon as an extension property on SizesStability, built with the
 * Compose ImageVector builder and kept in a file-private variable. The getter first checks that
 * cache. If it is empty, the getter builds one black, even-odd filled path made of four closed
 * subpaths in a 24-unit viewport, stores the result and returns it. Once the cache is filled,
 * later reads get the same ImageVector instance. The JvmName annotation makes Java callers see the
 * generated file class as SettingsIcon rather than the default SettingsIconKt.
 */
@file:JvmName("SettingsIcon")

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

// Built once on first access and reused afterwards.
private var cachedSettingsIcon: ImageVector? = null

/**
 * The getter never reads its SizesStability receiver, which is why the unused-receiver warning is
 * suppressed; any receiver instance, including different ones, yields the same cached vector.
 */
@Suppress("UNUSED_receiver_parameter")
val SizesStability.SettingsIcon: ImageVector
    get() {
        // Once the cache holds a vector, every read returns that same instance without rebuilding;
        // while it is still null, a read falls through to the builder below.
        cachedSettingsIcon?.let { return it }
        // The default size of 24 dp matches the 24-unit viewport, so one path unit maps to one dp
        // at default size; drawn at 48 dp, each unit becomes 2 dp.
        val vector = ImageVector.Builder(
            name = "Settings",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // Even-odd fill decides which parts of the four nested subpaths show: a point is
            // painted when it lies inside an odd number of them. Tracing along x = 12: (12, 3.5)
            // is inside only the outer outline, count 1, painted; (12, 7) is inside the outer and
            // inner outlines, 2, clear; (12, 9) adds the radius-4 circle, 3, painted; the centre
            // (12, 12) adds the radius-2 circle, 4, clear. Stroke is null, so only the black fill
            // is drawn.
            path(fill = SolidColor(Color.Black), stroke = null, strokeAlpha = 1f, strokeLineWidth = 0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4f, fillAlpha = 1f, pathFillType = PathFillType.EvenOdd) {
                // The outer outline starts on the top edge at y = 2.5 and runs clockwise around
                // the icon, spanning x from about 2.34 to 21.54 and reaching down to y = 21.5,
                // before a horizontal segment at y = 2.5 brings it back to x = 14.7373.
                moveTo(x = 14.7373f, y = 2.5f)
                lineTo(x = 15.1200f, y = 4.6280f)
                lineTo(x = 15.2392f, y = 4.6817f)
                curveTo(x1 = 15.5602f, y1 = 4.8305f, x2 = 15.8566f, y2 = 4.9862f, x3 = 16.1328f, y3 = 5.1520f)
                lineTo(x = 16.4025f, y = 5.3213f)
                lineTo(x = 16.5610f, y = 5.4310f)
                lineTo(x = 16.8455f, y = 5.3039f)
                lineTo(x = 18.5692f, y = 4.5892f)
                lineTo(x = 21.5327f, y = 9.4485f)
                lineTo(x = 20.2459f, y = 10.5561f)
                lineTo(x = 19.8460f, y = 10.9050f)
                lineTo(x = 19.8724f, y = 11.1049f)
                curveTo(x1 = 19.8912f, y1 = 11.2640f, x2 = 19.9054f, y2 = 11.4152f, x3 = 19.9149f, y3 = 11.5627f)
                lineTo(x = 19.9256f, y = 11.7820f)
                lineTo(x = 19.9292f, y = 11.9990f)
                curveTo(x1 = 19.9292f, y1 = 12.2361f, x2 = 19.9163f, y2 = 12.4712f, x3 = 19.8899f, y3 = 12.7296f)
                lineTo(x = 19.8589f, y = 12.9968f)
                lineTo(x = 19.8450f, y = 13.0920f)
                lineTo(x = 20.1074f, y = 13.3234f)
                lineTo(x = 21.5379f, y = 14.5427f)
                lineTo(x = 18.5752f, y = 19.3983f)
                lineTo(x = 16.8533f, y = 18.6982f)
                lineTo(x = 16.5710f, y = 18.5720f)
                curveTo(x1 = 16.2799f, y1 = 18.7834f, x2 = 15.9770f, y2 = 18.9727f, x3 = 15.6631f, y3 = 19.1387f)
                lineTo(x = 15.3456f, y = 19.2969f)
                lineTo(x = 15.1150f, y = 19.3970f)
                lineTo(x = 14.7377f, y = 21.5000f)
                // The bottom edge of the outer outline runs straight left along y = 21.5 to x =
                // 9.1438, mirroring the top segment that closes this subpath at y = 2.5.
                horizontalLineTo(x = 9.1438f)
                lineTo(x = 8.7700f, y = 19.4150f)
                lineTo(x = 8.6423f, y = 19.3630f)
                curveTo(x1 = 8.3634f, y1 = 19.2398f, x2 = 8.0901f, y2 = 19.0941f, x3 = 7.8193f, y3 = 18.9250f)
                lineTo(x = 7.5492f, y = 18.7479f)
                lineTo(x = 7.3060f, y = 18.5740f)
                lineTo(x = 6.9569f, y = 18.7292f)
                lineTo(x = 5.3008f, y = 19.3878f)
                lineTo(x = 2.3445f, y = 14.5427f)
                lineTo(x = 3.6448f, y = 13.4358f)
                lineTo(x = 3.9690f, y = 13.1510f)
                lineTo(x = 3.9365f, y = 12.8926f)
                curveTo(x1 = 3.9177f, y1 = 12.7334f, x2 = 3.9035f, y2 = 12.5821f, x3 = 3.8940f, y3 = 12.4346f)
                lineTo(x = 3.8833f, y = 12.2156f)
                lineTo(x = 3.8796f, y = 11.9990f)
                curveTo(x1 = 3.8796f, y1 = 11.7634f, x2 = 3.8926f, y2 = 11.5289f, x3 = 3.9190f, y3 = 11.2707f)
                lineTo(x = 3.9499f, y = 11.0036f)
                lineTo(x = 3.9710f, y = 10.8480f)
                lineTo(x = 3.8195f, y = 10.7145f)
                lineTo(x = 2.3452f, y = 9.4552f)
                lineTo(x = 5.3072f, y = 4.6007f)
                lineTo(x = 7.0295f, y = 5.3010f)
                lineTo(x = 7.3110f, y = 5.4260f)
                curveTo(x1 = 7.6002f, y1 = 5.2185f, x2 = 7.9042f, y2 = 5.0294f, x3 = 8.2194f, y3 = 4.8626f)
                lineTo(x = 8.5382f, y = 4.7034f)
                lineTo(x = 8.7660f, y = 4.6020f)
                lineTo(x = 9.1441f, y = 2.5000f)
                horizontalLineTo(x = 14.7373f)
                close()
                // The inner outline begins 2 units inside the outer one: its top edge is at y =
                // 4.5 against 2.5, and its bottom edge at y = 19.5 against 21.5. The painted band
                // between the two outlines is therefore 2 units thick at top and bottom.
                moveTo(x = 13.0655f, y = 4.5000f)
                horizontalLineTo(x = 10.8170f)
                lineTo(x = 10.5228f, y = 6.1381f)
                lineTo(x = 10.0138f, y = 6.2647f)
                curveTo(x1 = 9.4544f, y1 = 6.4317f, x2 = 8.8379f, y2 = 6.7635f, x3 = 8.2977f, y3 = 7.1871f)
                lineTo(x = 8.0713f, y = 7.3740f)
                lineTo(x = 7.5839f, y = 7.7382f)
                lineTo(x = 7.0956f, y = 7.4967f)
                curveTo(x1 = 6.9688f, y1 = 7.4571f, x2 = 6.8310f, y2 = 7.4010f, x3 = 6.6894f, y3 = 7.3392f)
                lineTo(x = 6.3038f, y = 7.1665f)
                lineTo(x = 6.1297f, y = 7.0925f)
                lineTo(x = 4.9412f, y = 9.0403f)
                lineTo(x = 5.4086f, y = 9.4491f)
                lineTo(x = 5.5760f, y = 9.5928f)
                lineTo(x = 5.7512f, y = 9.7367f)
                lineTo(x = 6.1326f, y = 10.1116f)
                lineTo(x = 6.0218f, y = 10.6609f)
                curveTo(x1 = 5.9571f, y1 = 11.0514f, x2 = 5.8796f, y2 = 11.5686f, x3 = 5.8796f, y3 = 11.9990f)
                curveTo(x1 = 5.8796f, y1 = 12.3442f, x2 = 5.9292f, y2 = 12.7442f, x3 = 5.9832f, y3 = 13.0958f)
                lineTo(x = 6.0238f, y = 13.3489f)
                lineTo(x = 6.1326f, y = 13.8874f)
                lineTo(x = 5.7786f, y = 14.2380f)
                lineTo(x = 5.6299f, y = 14.3603f)
                lineTo(x = 5.4940f, y = 14.4759f)
                lineTo(x = 4.9412f, y = 14.9587f)
                lineTo(x = 6.1297f, y = 16.9065f)
                lineTo(x = 6.3038f, y = 16.8329f)
                lineTo(x = 6.6906f, y = 16.6596f)
                lineTo(x = 6.9112f, y = 16.5675f)
                lineTo(x = 7.1407f, y = 16.4838f)
                lineTo(x = 7.5839f, y = 16.2608f)
                lineTo(x = 8.0507f, y = 16.6085f)
                curveTo(x1 = 8.6608f, y1 = 17.1366f, x2 = 9.2183f, y2 = 17.4746f, x3 = 9.8009f, y3 = 17.6690f)
                lineTo(x = 10.0207f, y = 17.7353f)
                lineTo(x = 10.5228f, y = 17.8600f)
                lineTo(x = 10.8170f, y = 19.5000f)
                horizontalLineTo(x = 13.0655f)
                lineTo(x = 13.3606f, y = 17.8600f)
                lineTo(x = 13.8696f, y = 17.7333f)
                curveTo(x1 = 14.4359f, y1 = 17.5655f, x2 = 15.0389f, y2 = 17.2418f, x3 = 15.5829f, y3 = 16.8137f)
                lineTo(x = 15.8121f, y = 16.6241f)
                lineTo(x = 16.2995f, y = 16.2608f)
                lineTo(x = 16.7868f, y = 16.5014f)
                curveTo(x1 = 16.9137f, y1 = 16.5416f, x2 = 17.0514f, y2 = 16.5983f, x3 = 17.1930f, y3 = 16.6602f)
                lineTo(x = 17.5787f, y = 16.8325f)
                lineTo(x = 17.7527f, y = 16.9065f)
                lineTo(x = 18.9412f, y = 14.9587f)
                lineTo(x = 18.7887f, y = 14.8271f)
                lineTo(x = 18.6392f, y = 14.6948f)
                lineTo(x = 18.3078f, y = 14.4070f)
                lineTo(x = 18.1312f, y = 14.2633f)
                lineTo(x = 17.6694f, y = 13.9186f)
                lineTo(x = 17.7870f, y = 13.3381f)
                curveTo(x1 = 17.8518f, y1 = 12.9486f, x2 = 17.9292f, y2 = 12.4334f, x3 = 17.9292f, y3 = 11.9990f)
                curveTo(x1 = 17.9292f, y1 = 11.6523f, x2 = 17.8797f, y2 = 11.2533f, x3 = 17.8257f, y3 = 10.9026f)
                lineTo(x = 17.7851f, y = 10.6502f)
                lineTo(x = 17.6694f, y = 10.0804f)
                lineTo(x = 18.1401f, y = 9.7298f)
                lineTo(x = 18.3927f, y = 9.5201f)
                lineTo(x = 18.9412f, y = 9.0403f)
                lineTo(x = 17.7527f, y = 7.0915f)
                lineTo(x = 17.5787f, y = 7.1664f)
                lineTo(x = 17.1914f, y = 7.3399f)
                lineTo(x = 16.9710f, y = 7.4318f)
                lineTo(x = 16.7417f, y = 7.5152f)
                lineTo(x = 16.2995f, y = 7.7382f)
                lineTo(x = 15.8327f, y = 7.3905f)
                curveTo(x1 = 15.3838f, y1 = 7.0027f, x2 = 14.8350f, y2 = 6.6772f, x3 = 14.1070f, y3 = 6.3668f)
                lineTo(x = 13.8254f, y = 6.2511f)
                lineTo(x = 13.3606f, y = 6.1381f)
                lineTo(x = 13.0655f, y = 4.5000f)
                close()
                // This is a circle of radius 4 centred on (12, 12), drawn as four cubic quarter
                // arcs. Each control point sits 4 × 0.5523 ≈ 2.2092 from its arc end along the
                // tangent, which gives the values 14.2092 and 9.7909.
                moveTo(x = 12.0000f, y = 8.0000f)
                curveTo(x1 = 14.2092f, y1 = 8.0000f, x2 = 16.0000f, y2 = 9.7909f, x3 = 16.0000f, y3 = 12.0000f)
                curveTo(x1 = 16.0000f, y1 = 14.2091f, x2 = 14.2092f, y2 = 16.0000f, x3 = 12.0000f, y3 = 16.0000f)
                curveTo(x1 = 9.7909f, y1 = 16.0000f, x2 = 8.0000f, y2 = 14.2091f, x3 = 8.0000f, y3 = 12.0000f)
                curveTo(x1 = 8.0000f, y1 = 9.7909f, x2 = 9.7909f, y2 = 8.0000f, x3 = 12.0000f, y3 = 8.0000f)
                close()
                // This circle of radius 2 shares the same centre and uses the same ratio, 2 ×
                // 0.5523 ≈ 1.1046, giving 13.1046 and 10.8955. Under even-odd fill it cuts a hole
                // in the radius-4 disc, leaving a painted ring 2 units wide.
                moveTo(x = 12.0000f, y = 10.0000f)
                curveTo(x1 = 10.8955f, y1 = 10.0000f, x2 = 10.0000f, y2 = 10.8954f, x3 = 10.0000f, y3 = 12.0000f)
                curveTo(x1 = 10.0000f, y1 = 13.1046f, x2 = 10.8955f, y2 = 14.0000f, x3 = 12.0000f, y3 = 14.0000f)
                curveTo(x1 = 13.1046f, y1 = 14.0000f, x2 = 14.0000f, y2 = 13.1046f, x3 = 14.0000f, y3 = 12.0000f)
                curveTo(x1 = 14.0000f, y1 = 10.8954f, x2 = 13.1046f, y2 = 10.0000f, x3 = 12.0000f, y3 = 10.0000f)
                close()
            }
        }.build()
        // Storing the vector here makes later reads take the early return; nothing in this file
        // clears it again.
        cachedSettingsIcon = vector
        return vector
    }
