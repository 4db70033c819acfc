/*
 * Lazily builds a 24×24 dp vector icon as an extension property on SizesStability and caches it in
 * a file-private nullable var. It follows the same check, build, store and return sequence as the
 * other icon getters here. The getter never reads its receiver, so all receivers share one
 * instance, and the var has no synchronization. The drawing is one black EvenOdd path inside a
 * group with the default EmptyPath clip. The path has three closed subpaths: a thick band with
 * rounded outer corners that is open on its right side, a small round shape near the bottom right,
 * and a larger shape just above that round one.
 */
@file:JvmName("MyLocationDisabledKt")

package app.icons3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.EmptyPath
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme2.SizesStability

public val SizesStability.myLocationDisabled: ImageVector
    get() {
        if (_myLocationDisabled != null) {
            return _myLocationDisabled!!
        }
        _myLocationDisabled = ImageVector.Builder(
            name = "MyLocationDisabled",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            group(
                clipPathData = EmptyPath,
            ) {
                // With EvenOdd, any area enclosed by two of the subpaths below at once would be
                // left unfilled rather than filled twice.
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    stroke = null,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.EvenOdd,
                ) {
                    // path 1
                    // 18.8479,7.765
                    moveTo(x = 18.8479f, y = 7.765f)
                    // From the start point the outline first heads inward. These lines and the two
                    // curves up to (15.7579,9.486) trace the inner edge, so the first subpath is a
                    // band rather than a solid shape.
                    lineTo(x = 18.7879f, y = 7.895f)
                    lineTo(x = 17.9739f, y = 9.521f)
                    curveTo(x1 = 17.5619f, y1 = 9.421f, x2 = 17.1929f, y2 = 9.37f, x3 = 16.8669f, y3 = 9.37f)
                    curveTo(x1 = 16.5549f, y1 = 9.37f, x2 = 16.1859f, y2 = 9.408f, x3 = 15.7579f, y3 = 9.486f)
                    // The inner corners of the band are (17,7), (5,13), (10,14) and (11,19). The
                    // band then stops at (12.2369,16.523), which leaves its right side open
                    // between that point and (15.7579,9.486).
                    lineTo(x = 16.9999f, y = 7.0f)
                    lineTo(x = 4.9999f, y = 13.0f)
                    lineTo(x = 10.0f, y = 14.0f)
                    lineTo(x = 10.9999f, y = 19.0f)
                    lineTo(x = 12.2369f, y = 16.523f)
                    // Crosses the band's width at y 16.523, from x 12.2369 to 14.4729, about 2.24
                    // units, to reach the outer edge.
                    horizontalLineTo(x = 14.4729f)
                    lineTo(x = 12.7889f, y = 19.894f)
                    // From here the outer edge runs around the bottom, left and top. Curves round
                    // off the three outer corners, and the edge returns to the start near
                    // (18.85,7.77).
                    curveTo(x1 = 11.9619f, y1 = 21.548f, x2 = 9.559f, y2 = 21.278f, x3 = 9.077f, y3 = 19.553f)
                    lineTo(x = 9.0389f, y = 19.393f)
                    lineTo(x = 8.2999f, y = 15.7f)
                    lineTo(x = 4.608f, y = 14.961f)
                    curveTo(x1 = 2.85f, y1 = 14.61f, x2 = 2.4479f, y2 = 12.352f, x3 = 3.8259f, y3 = 11.378f)
                    lineTo(x = 3.9609f, y = 11.291f)
                    lineTo(x = 4.1059f, y = 11.211f)
                    lineTo(x = 16.1059f, y = 5.211f)
                    curveTo(x1 = 17.7379f, y1 = 4.395f, x2 = 19.4639f, y2 = 5.997f, x3 = 18.8989f, y3 = 7.633f)
                    lineTo(x = 18.8489f, y = 7.765f)
                    // A step of 0.001 in x brings the edge back to the exact start x before
                    // closing.
                    horizontalLineTo(x = 18.8479f)
                    close()
                    // 16.2469,18.704
                    moveTo(x = 16.2469f, y = 18.704f)
                    // 16.5639,18.704,16.8349,18.814,17.0589,19.033
                    curveTo(x1 = 16.5639f, y1 = 18.704f, x2 = 16.8349f, y2 = 18.814f, x3 = 17.0589f, y3 = 19.033f)
                    // 17.2829,19.253,17.3949,19.521,17.3949,19.838
                    curveTo(x1 = 17.2829f, y1 = 19.253f, x2 = 17.3949f, y2 = 19.521f, x3 = 17.3949f, y3 = 19.838f)
                    // 17.3949,20.155,17.2829,20.428,17.0589,20.657
                    curveTo(x1 = 17.3949f, y1 = 20.155f, x2 = 17.2829f, y2 = 20.428f, x3 = 17.0589f, y3 = 20.657f)
                    // 16.9548,20.7673,16.8288,20.8548,16.689,20.9138
                    curveTo(x1 = 16.9548f, y1 = 20.7673f, x2 = 16.8288f, y2 = 20.8548f, x3 = 16.689f, y3 = 20.9138f)
                    // 16.5492,20.9728,16.3987,21.0022,16.2469,21.0
                    curveTo(x1 = 16.5492f, y1 = 20.9728f, x2 = 16.3987f, y2 = 21.0022f, x3 = 16.2469f, y3 = 21.0f)
                    // 15.9199,21,15.6449,20.888,15.4209,20.664
                    curveTo(x1 = 15.9199f, y1 = 21.0f, x2 = 15.6449f, y2 = 20.888f, x3 = 15.4209f, y3 = 20.664f)
                    // 15.3115,20.5565,15.2252,20.4278,15.1674,20.2858
                    curveTo(x1 = 15.3115f, y1 = 20.5565f, x2 = 15.2252f, y2 = 20.4278f, x3 = 15.1674f, y3 = 20.2858f)
                    // 15.1097,20.1437,15.0816,19.9913,15.0849,19.838
                    curveTo(x1 = 15.1097f, y1 = 20.1437f, x2 = 15.0816f, y2 = 19.9913f, x3 = 15.0849f, y3 = 19.838f)
                    // 15.0849,19.521,15.1969,19.252,15.4209,19.033
                    curveTo(x1 = 15.0849f, y1 = 19.521f, x2 = 15.1969f, y2 = 19.252f, x3 = 15.4209f, y3 = 19.033f)
                    // 15.6449,18.813,15.9209,18.704,16.2469,18.704
                    curveTo(x1 = 15.6449f, y1 = 18.813f, x2 = 15.9209f, y2 = 18.704f, x3 = 16.2469f, y3 = 18.704f)
                    // Closes the round subpath that starts at (16.2469,18.704). It is made of ten
                    // cubic curves around a centre near (16.24,19.85) and spans x 15.08–17.39 and
                    // y 18.70–21.0.
                    close()
                    // 16.4429,11.284
                    moveTo(x = 16.4429f, y = 11.284f)
                    // 17.3199,11.284,18.0269,11.536,18.5629,12.04
                    curveTo(x1 = 17.3199f, y1 = 11.284f, x2 = 18.0269f, y2 = 11.536f, x3 = 18.5629f, y3 = 12.04f)
                    // 19.0999,12.544,19.3689,13.202,19.3689,14.014
                    curveTo(x1 = 19.0999f, y1 = 12.544f, x2 = 19.3689f, y2 = 13.202f, x3 = 19.3689f, y3 = 14.014f)
                    // 19.3689,14.387,19.3029,14.726,19.1729,15.029
                    curveTo(x1 = 19.3689f, y1 = 14.387f, x2 = 19.3029f, y2 = 14.726f, x3 = 19.1729f, y3 = 15.029f)
                    // 19.0429,15.332,18.9089,15.556,18.7729,15.701
                    curveTo(x1 = 19.0429f, y1 = 15.332f, x2 = 18.9089f, y2 = 15.556f, x3 = 18.7729f, y3 = 15.701f)
                    // Short straight segments approximate a gentle bend down and to the left, from
                    // (18.69,15.79) to (17.43,16.98), before the curves that lead into the right
                    // stem.
                    lineTo(x = 18.6869f, y = 15.791f)
                    lineTo(x = 18.4769f, y = 15.989f)
                    lineTo(x = 18.1609f, y = 16.263f)
                    lineTo(x = 17.9159f, y = 16.457f)
                    lineTo(x = 17.8559f, y = 16.513f)
                    lineTo(x = 17.8039f, y = 16.567f)
                    lineTo(x = 17.5999f, y = 16.757f)
                    lineTo(x = 17.5419f, y = 16.821f)
                    lineTo(x = 17.4299f, y = 16.975f)
                    curveTo(x1 = 17.3856f, y1 = 17.0323f, x2 = 17.3502f, y2 = 17.096f, x3 = 17.3249f, y3 = 17.164f)
                    curveTo(x1 = 17.3038f, y1 = 17.2286f, x2 = 17.2851f, y2 = 17.294f, x3 = 17.2689f, y3 = 17.36f)
                    curveTo(x1 = 17.2505f, y1 = 17.4332f, x2 = 17.2411f, y2 = 17.5084f, x3 = 17.2409f, y3 = 17.584f)
                    // The right stem ends at y 17.948, and the horizontal edge back to x 15.18
                    // forms the bottom of this subpath. That edge sits about 0.76 units above the
                    // top of the round subpath at y 18.704, so the two do not touch.
                    verticalLineTo(y = 17.948f)
                    horizontalLineTo(x = 15.1829f)
                    verticalLineTo(y = 17.458f)
                    // 15.1829,17.122,15.2499,16.812,15.3859,16.527
                    curveTo(x1 = 15.1829f, y1 = 17.122f, x2 = 15.2499f, y2 = 16.812f, x3 = 15.3859f, y3 = 16.527f)
                    // 15.5209,16.242,15.6539,16.039,15.7849,15.918
                    curveTo(x1 = 15.5209f, y1 = 16.242f, x2 = 15.6539f, y2 = 16.039f, x3 = 15.7849f, y3 = 15.918f)
                    // More straight segments approximate a bend up and to the right, from
                    // (15.78,15.92) to (16.85,15.01), on the inner side of the shape.
                    lineTo(x = 16.0809f, y = 15.654f)
                    lineTo(x = 16.4009f, y = 15.379f)
                    lineTo(x = 16.7969f, y = 15.053f)
                    lineTo(x = 16.8489f, y = 15.008f)
                    // 16.9044,14.9633,16.9538,14.9115,16.9959,14.854
                    curveTo(x1 = 16.9044f, y1 = 14.9633f, x2 = 16.9538f, y2 = 14.9115f, x3 = 16.9959f, y3 = 14.854f)
                    lineTo(x = 17.0239f, y = 14.812f)
                    lineTo(x = 17.1079f, y = 14.7f)
                    // 17.1529,14.6468,17.1863,14.5848,17.2059,14.518
                    curveTo(x1 = 17.1529f, y1 = 14.6468f, x2 = 17.1863f, y2 = 14.5848f, x3 = 17.2059f, y3 = 14.518f)
                    lineTo(x = 17.2549f, y = 14.329f)
                    // 17.2737,14.2582,17.2831,14.1852,17.2829,14.112
                    curveTo(x1 = 17.2737f, y1 = 14.2582f, x2 = 17.2831f, y2 = 14.1852f, x3 = 17.2829f, y3 = 14.112f)
                    // 17.2829,13.832,17.2009,13.606,17.0379,13.433
                    curveTo(x1 = 17.2829f, y1 = 13.832f, x2 = 17.2009f, y2 = 13.606f, x3 = 17.0379f, y3 = 13.433f)
                    // 16.8739,13.26,16.6579,13.174,16.3869,13.174
                    curveTo(x1 = 16.8739f, y1 = 13.26f, x2 = 16.6579f, y2 = 13.174f, x3 = 16.3869f, y3 = 13.174f)
                    curveTo(x1 = 16.2587f, y1 = 13.1697f, x2 = 16.131f, y2 = 13.1932f, x3 = 16.0127f, y3 = 13.2427f)
                    curveTo(x1 = 15.8943f, y1 = 13.2922f, x2 = 15.788f, y2 = 13.3667f, x3 = 15.7009f, y3 = 13.461f)
                    curveTo(x1 = 15.5217f, y1 = 13.6574f, x2 = 15.4262f, y2 = 13.9162f, x3 = 15.4349f, y3 = 14.182f)
                    // These steps close off the lower end of the left arm at y 14.42. It runs from
                    // x 15.43 to 13.36, a width of about 2.07.
                    verticalLineTo(y = 14.42f)
                    horizontalLineTo(x = 13.3629f)
                    verticalLineTo(y = 14.182f)
                    curveTo(x1 = 13.3629f, y1 = 13.332f, x2 = 13.6499f, y2 = 12.637f, x3 = 14.2229f, y3 = 12.096f)
                    // 14.7979,11.555,15.5369,11.284,16.4429,11.284
                    curveTo(x1 = 14.7979f, y1 = 11.555f, x2 = 15.5369f, y2 = 11.284f, x3 = 16.4429f, y3 = 11.284f)
                    // Closes the third subpath at its start (16.4429,11.284), its topmost point.
                    // The subpath as a whole spans x 13.36–19.37 and y 11.28–17.95.
                    close()
                }
            }
        }.build()

        return _myLocationDisabled!!
    }

private var _myLocationDisabled: ImageVector? = null
