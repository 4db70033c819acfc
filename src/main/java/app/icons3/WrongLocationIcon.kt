/*
 * Supplies a 24 by 24 dp vector icon as an extension property on SizesStability, built on first
 * read with the Compose ImageVector builder and cached in a file-private variable for later reads.
 * The builder wraps a single black, even-odd filled path of four closed subpaths in a group whose
 * transform parameters are all identity values, so the coordinates pass through unchanged. The
 * JvmName annotation gives the generated JVM file class the name WrongLocationIcon instead of
 * WrongLocationIconKt.
 */
@file:JvmName("WrongLocationIcon")

package app.icons3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme2.SizesStability

// Built once on first access and reused afterwards.
private var cachedWrongLocationIcon: ImageVector? = null

/**
 * The receiver is never used, hence the suppression; every SizesStability receiver gets the same
 * cached instance.
 */
@Suppress("UNUSED_receiver_parameter")
val SizesStability.WrongLocationIcon: ImageVector
    get() {
        // A non-null cache returns at once; otherwise the vector is built below and stored before
        // returning.
        cachedWrongLocationIcon?.let { return it }
        // The group uses zero translation and rotation, a pivot at the origin and a scale of 1, so
        // it leaves every point where the path places it. The group call returns the builder,
        // which is what lets build() be chained after it.
        val vector = ImageVector.Builder(
            name = "WrongLocation",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).group(
            translationX = 0f,
            translationY = 0f,
            rotate = 0f,
            pivotX = 0f,
            pivotY = 0f,
            scaleX = 1f,
            scaleY = 1f
        ) {
            // Even-odd fill over the four subpaths paints a point when it falls inside an odd
            // number of them. (12, 23) lies only in the small rectangle, count 1, painted; (12, 3)
            // lies only in the outer outline, painted; (12, 5) lies in the outer and inner
            // outlines, 2, clear; (12, 10) also lies in the cross shape, 3, painted.
            path(
                fill = SolidColor(Color.Black),
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                fillAlpha = 1f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // This rectangle spans x 11 to 13 and y 22 to 24, reaching the bottom edge of the
                // 24-unit viewport. It lies outside every other subpath, so it is always painted.
                moveTo(x = 13.0000f, y = 22.0000f)
                verticalLineTo(y = 24.0000f)
                horizontalLineTo(x = 11.0000f)
                verticalLineTo(y = 22.0000f)
                horizontalLineTo(x = 13.0000f)
                close()
                // The outer outline arcs from (12, 2) round to (20, 10), runs down the right side
                // to its lowest point at (12, 20.988), then climbs the left side through (4, 10)
                // back to the start.
                moveTo(x = 12.0000f, y = 2.0000f)
                curveTo(x1 = 14.1217f, y1 = 2.0000f, x2 = 16.1566f, y2 = 2.8428f, x3 = 17.6569f, y3 = 4.3432f)
                curveTo(x1 = 19.1571f, y1 = 5.8434f, x2 = 20.0000f, y2 = 7.8783f, x3 = 20.0000f, y3 = 10.0000f)
                curveTo(x1 = 20.0000f, y1 = 12.8800f, x2 = 18.4100f, y2 = 15.4170f, x3 = 15.8720f, y3 = 16.9830f)
                lineTo(x = 15.3490f, y = 17.2960f)
                curveTo(x1 = 15.1828f, y1 = 17.3992f, x2 = 15.0204f, y2 = 17.5082f, x3 = 14.8620f, y3 = 17.6230f)
                curveTo(x1 = 14.0670f, y1 = 18.2010f, x2 = 13.5650f, y2 = 18.7930f, x3 = 13.2720f, y3 = 19.3830f)
                lineTo(x = 13.2420f, y = 19.4490f)
                lineTo(x = 13.1750f, y = 19.6210f)
                lineTo(x = 12.9470f, y = 20.2680f)
                lineTo(x = 12.8810f, y = 20.4350f)
                curveTo(x1 = 12.8590f, y1 = 20.4924f, x2 = 12.8304f, y2 = 20.5471f, x3 = 12.7960f, y3 = 20.5980f)
                lineTo(x = 12.7490f, y = 20.6530f)
                lineTo(x = 12.6690f, y = 20.7400f)
                curveTo(x1 = 12.6217f, y1 = 20.7861f, x2 = 12.5656f, y2 = 20.8221f, x3 = 12.5040f, y3 = 20.8460f)
                lineTo(x = 12.4240f, y = 20.8750f)
                lineTo(x = 12.2510f, y = 20.9250f)
                lineTo(x = 12.0000f, y = 20.9880f)
                lineTo(x = 11.6550f, y = 20.8990f)
                curveTo(x1 = 11.4950f, y1 = 20.8530f, x2 = 11.4180f, y2 = 20.8190f, x3 = 11.3470f, y3 = 20.7550f)
                lineTo(x = 11.2940f, y = 20.7020f)
                lineTo(x = 11.2040f, y = 20.5990f)
                curveTo(x1 = 11.1829f, y1 = 20.5692f, x2 = 11.1648f, y2 = 20.5374f, x3 = 11.1500f, y3 = 20.5040f)
                lineTo(x = 11.0870f, y = 20.3570f)
                lineTo(x = 11.0540f, y = 20.2690f)
                lineTo(x = 10.8240f, y = 19.6190f)
                lineTo(x = 10.7890f, y = 19.5270f)
                lineTo(x = 10.7260f, y = 19.3810f)
                curveTo(x1 = 10.4290f, y1 = 18.7870f, x2 = 9.9220f, y2 = 18.1910f, x3 = 9.1180f, y3 = 17.6100f)
                curveTo(x1 = 8.9611f, y1 = 17.4971f, x2 = 8.8004f, y2 = 17.3897f, x3 = 8.6360f, y3 = 17.2880f)
                lineTo(x = 8.1180f, y = 16.9780f)
                curveTo(x1 = 5.5830f, y1 = 15.4150f, x2 = 4.0000f, y2 = 12.8800f, x3 = 4.0000f, y3 = 10.0000f)
                curveTo(x1 = 4.0000f, y1 = 7.8783f, x2 = 4.8429f, y2 = 5.8434f, x3 = 6.3432f, y3 = 4.3432f)
                curveTo(x1 = 7.8434f, y1 = 2.8428f, x2 = 9.8783f, y2 = 2.0000f, x3 = 12.0000f, y3 = 2.0000f)
                close()
                // The inner outline runs 2 units inside the outer one at the top and sides: y 4
                // against 2, and x 6 and 18 against 4 and 20. That leaves a painted band 2 units
                // wide, and the inner outline's lowest point is (11.999, 17.646).
                moveTo(x = 12.0000f, y = 4.0000f)
                curveTo(x1 = 10.4087f, y1 = 4.0000f, x2 = 8.8826f, y2 = 4.6321f, x3 = 7.7574f, y3 = 5.7574f)
                curveTo(x1 = 6.6321f, y1 = 6.8826f, x2 = 6.0000f, y2 = 8.4087f, x3 = 6.0000f, y3 = 10.0000f)
                curveTo(x1 = 6.0000f, y1 = 12.1340f, x2 = 7.1810f, y2 = 14.0380f, x3 = 9.1360f, y3 = 15.2560f)
                lineTo(x = 9.6940f, y = 15.5900f)
                curveTo(x1 = 9.9020f, y1 = 15.7200f, x2 = 10.1000f, y2 = 15.8520f, x3 = 10.2880f, y3 = 15.9880f)
                curveTo(x1 = 10.8980f, y1 = 16.4280f, x2 = 11.3940f, y2 = 16.8930f, x3 = 11.7890f, y3 = 17.3750f)
                lineTo(x = 11.9990f, y = 17.6460f)
                lineTo(x = 12.2040f, y = 17.3810f)
                curveTo(x1 = 12.4891f, y1 = 17.0350f, x2 = 12.8050f, y2 = 16.7157f, x3 = 13.1480f, y3 = 16.4270f)
                lineTo(x = 13.4300f, y = 16.1980f)
                lineTo(x = 13.6870f, y = 16.0050f)
                curveTo(x1 = 13.8770f, y1 = 15.8660f, x2 = 14.0790f, y2 = 15.7310f, x3 = 14.2900f, y3 = 15.5990f)
                lineTo(x = 14.8540f, y = 15.2610f)
                curveTo(x1 = 16.8120f, y1 = 14.0400f, x2 = 18.0000f, y2 = 12.1330f, x3 = 18.0000f, y3 = 10.0000f)
                curveTo(x1 = 18.0000f, y1 = 8.4087f, x2 = 17.3679f, y2 = 6.8826f, x3 = 16.2426f, y3 = 5.7574f)
                curveTo(x1 = 15.1174f, y1 = 4.6321f, x2 = 13.5913f, y2 = 4.0000f, x3 = 12.0000f, y3 = 4.0000f)
                close()
                // This is a twelve-point cross centred near (12, 10), and each arm ends in a
                // segment about 2 units long, which sets the arm's width. For example, (14.121,
                // 6.481) to (15.536, 7.896) moves 1.415 on each axis, giving √(2 × 1.415²) ≈ 2.0.
                moveTo(x = 14.1210f, y = 6.4810f)
                lineTo(x = 15.5360f, y = 7.8960f)
                lineTo(x = 13.4140f, y = 10.0160f)
                lineTo(x = 15.5360f, y = 12.1380f)
                lineTo(x = 14.1210f, y = 13.5520f)
                lineTo(x = 12.0000f, y = 11.4310f)
                lineTo(x = 9.8790f, y = 13.5520f)
                lineTo(x = 8.4640f, y = 12.1380f)
                lineTo(x = 10.5860f, y = 10.0170f)
                lineTo(x = 8.4640f, y = 7.8960f)
                lineTo(x = 9.8800f, y = 6.4800f)
                lineTo(x = 12.0000f, y = 8.6030f)
                lineTo(x = 14.1210f, y = 6.4810f)
                close()
            }
        }.build()
        // Storing the result here makes later reads return this same instance; nothing in this
        // file resets it.
        cachedWrongLocationIcon = vector
        return vector
    }
