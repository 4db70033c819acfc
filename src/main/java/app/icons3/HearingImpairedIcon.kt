/*
 * Builds a 24 by 24 vector icon from three filled outlines the first time the property is read,
 * and keeps it in a private field. The getter is the only code that writes that field, so every
 * later read returns the same instance. All three paths share one fill and draw into one group.
 * The second path carries a diagonal band 2 units wide. The first and third paths stop 2 units
 * short of the band's upper edge, which leaves a clear gap along it.
 */
@file:JvmName("HearingImpairedIcon")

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

/**
 * Cache for the built icon. It stays null until the getter below first runs, and nothing else in
 * this file assigns it.
 */
@Suppress("ObjectPropertyName")
private var _hearingImpaired: ImageVector? = null

/**
 * The getter never reads its receiver, so every SizesStability instance gets the same cached
 * vector.
 */
val SizesStability.HearingImpaired: ImageVector
    get() {
        // The field is a mutable top-level var, so Kotlin will not smart-cast it after the null
        // check, and `!!` is used instead.
        if (_hearingImpaired != null) {
            return _hearingImpaired!!
        }
        // The builder is given the name EarSlash, not the property name. The default size matches
        // the viewport, so one path unit is 1 dp at the default size and 2 dp when drawn at 48 dp.
        _hearingImpaired = ImageVector.Builder(
            name = "EarSlash",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // Clipping with EmptyPath leaves the group unclipped, and the group sets no transform,
            // so the paths draw in plain viewport coordinates.
            group(clipPathData = EmptyPath) {
                // Stroke is null, so the width, cap, join and miter values in all three paths have
                // no visible effect. Only the fill paints.
                path(
                    fill = SolidColor(Color(0xFF535454)),
                    stroke = null,
                    strokeLineWidth = 1.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 1.0f,
                    pathFillType = PathFillType.NonZero
                ) {
                    // Starts at the lower cut end and follows the inner edge, radius 5 about (12,
                    // 9) through (17, 9) and (12, 4), to the upper left. It then returns along the
                    // outer edge, radius 7 through (12, 2) and (19, 9), so the arc is 2 units
                    // thick.
                    moveTo(15.8149f, 12.5685f)
                    lineTo(16.2949f, 11.5674f)
                    curveTo(16.7525f, 10.7888f, 16.9958f, 9.903f, 17.0f, 9.0f)
                    curveTo(17.0f, 8.2883f, 16.848f, 7.5847f, 16.5542f, 6.9365f)
                    curveTo(16.2605f, 6.2882f, 15.8317f, 5.7101f, 15.2966f, 5.2408f)
                    curveTo(14.7615f, 4.7716f, 14.1324f, 4.4219f, 13.4513f, 4.2153f)
                    curveTo(12.7702f, 4.0087f, 12.0529f, 3.9499f, 11.3472f, 4.0428f)
                    curveTo(10.6416f, 4.1357f, 9.9639f, 4.3781f, 9.3595f, 4.754f)
                    curveTo(9.0837f, 4.9255f, 8.826f, 5.123f, 8.5897f, 5.3433f)
                    // From (8.5897, 5.3433) to (7.17516, 3.92876) both x and y drop by about
                    // 1.414, a 45° step of length 2 that matches the arc thickness.
                    lineTo(7.17516f, 3.92876f)
                    curveTo(7.6858f, 3.443f, 8.2683f, 3.0356f, 8.9041f, 2.722f)
                    curveTo(9.8671f, 2.2471f, 10.9263f, 2.0001f, 12.0f, 2.0f)
                    curveTo(13.2287f, 2.0001f, 14.4358f, 2.3236f, 15.4999f, 2.9379f)
                    curveTo(16.564f, 3.5523f, 17.4476f, 4.436f, 18.062f, 5.5001f)
                    curveTo(18.6764f, 6.5642f, 18.9999f, 7.7713f, 19.0f, 9.0f)
                    curveTo(19.0001f, 10.2287f, 18.6768f, 11.4358f, 18.0625f, 12.5f)
                    lineTo(17.3119f, 14.0655f)
                    // The closing cut from (17.3119, 14.0655) to (15.8149, 12.5685) lies on y = x
                    // − 3.2464. The band's upper edge is y = x − 0.414, and (3.2464 − 0.414) / √2
                    // ≈ 2.0, so the arc stops 2 units from the band.
                    lineTo(15.8149f, 12.5685f)
                    close()
                }
                path(
                    fill = SolidColor(Color(0xFF535454)),
                    stroke = null,
                    strokeLineWidth = 1.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 1.0f,
                    pathFillType = PathFillType.NonZero
                ) {
                    // One outline that merges the diagonal band with the pieces below it. The
                    // upper edge runs at 45° from (5.93, 5.52) to (20.61, 20.19), with four steps
                    // of about 0.003 units along the way.
                    moveTo(5.92937f, 5.51512f)
                    lineTo(5.93073f, 5.51276f)
                    lineTo(7.4174f, 6.99943f)
                    lineTo(7.41626f, 7.00202f)
                    lineTo(14.8971f, 14.4829f)
                    lineTo(14.8983f, 14.4804f)
                    lineTo(16.3953f, 15.9774f)
                    lineTo(16.3941f, 15.9799f)
                    lineTo(20.6066f, 20.1924f)
                    // The end cap moves 1.4142 in both x and y, so the band is 2 units wide. Its
                    // lower edge is y = x + 2.414, and (15.4775, 17.8917), (13.9805, 16.3947),
                    // (7.01837, 9.43255) and (1.39343, 3.80762) all lie on it.
                    lineTo(19.1924f, 21.6066f)
                    lineTo(15.4775f, 17.8917f)
                    lineTo(14.499f, 19.9326f)
                    curveTo(14.2437f, 20.3954f, 13.8992f, 20.803f, 13.4854f, 21.1318f)
                    curveTo(13.0716f, 21.4606f, 12.5967f, 21.7041f, 12.0882f, 21.8483f)
                    curveTo(11.5797f, 21.9924f, 11.0477f, 22.0343f, 10.5229f, 21.9716f)
                    curveTo(9.9981f, 21.9088f, 9.4909f, 21.7427f, 9.0308f, 21.4827f)
                    curveTo(8.5706f, 21.2227f, 8.1665f, 20.8741f, 7.8419f, 20.457f)
                    curveTo(7.5173f, 20.0399f, 7.2786f, 19.5625f, 7.1396f, 19.0526f)
                    curveTo(7.0006f, 18.5427f, 6.9641f, 18.0102f, 7.0321f, 17.4861f)
                    curveTo(7.1002f, 16.962f, 7.2715f, 16.4565f, 7.5361f, 15.999f)
                    curveTo(7.669f, 15.7693f, 7.8877f, 15.6017f, 8.1441f, 15.5332f)
                    curveTo(8.4005f, 15.4647f, 8.6736f, 15.5009f, 8.9033f, 15.6338f)
                    curveTo(9.1331f, 15.7667f, 9.3006f, 15.9854f, 9.3691f, 16.2418f)
                    curveTo(9.4376f, 16.4982f, 9.4014f, 16.7713f, 9.2685f, 17.001f)
                    // The points (9, 18), (11, 20) and (12.7315, 19.0) all lie 2 units from (11,
                    // 18), so the hook's inner edge is an arc of radius 2.
                    curveTo(9.0926f, 17.3045f, 9.0f, 17.6492f, 9.0f, 18.0f)
                    curveTo(9.007f, 18.5283f, 9.22f, 19.0329f, 9.5935f, 19.4065f)
                    curveTo(9.9671f, 19.7801f, 10.4717f, 19.993f, 11.0f, 20.0f)
                    curveTo(11.3509f, 19.9994f, 11.6955f, 19.9068f, 11.9993f, 19.7313f)
                    curveTo(12.3031f, 19.5558f, 12.5556f, 19.3036f, 12.7315f, 19.0f)
                    // Runs back along the band's lower edge to the left piece. This way the hook
                    // and the left piece share one boundary with the band rather than overlapping
                    // it.
                    lineTo(13.9805f, 16.3947f)
                    lineTo(7.01837f, 9.43255f)
                    // The left piece is a short arc with a rounded end near (6.2, 11.0). It
                    // rejoins the band at (5.1491, 7.5633), which is also on y = x + 2.414.
                    curveTo(7.0435f, 9.7228f, 7.0941f, 10.0111f, 7.1699f, 10.294f)
                    curveTo(7.2374f, 10.5498f, 7.2008f, 10.8218f, 7.068f, 11.0507f)
                    curveTo(6.9353f, 11.2795f, 6.7174f, 11.4464f, 6.4619f, 11.5148f)
                    curveTo(6.2064f, 11.5833f, 5.9341f, 11.5477f, 5.7048f, 11.4159f)
                    curveTo(5.4755f, 11.2841f, 5.3077f, 11.0668f, 5.2383f, 10.8115f)
                    curveTo(4.9605f, 9.7744f, 4.9251f, 8.6873f, 5.1346f, 7.6343f)
                    curveTo(5.1393f, 7.6106f, 5.1442f, 7.5869f, 5.1491f, 7.5633f)
                    // The lower-left cap from (1.39343, 3.80762) to (2.80765, 2.3934) also moves
                    // 1.414 on each axis, a length of 2. The path then climbs the upper edge back
                    // to its start, and close() joins the two.
                    lineTo(1.39343f, 3.80762f)
                    lineTo(2.80765f, 2.3934f)
                    lineTo(5.92937f, 5.51512f)
                    close()
                }
                path(
                    fill = SolidColor(Color(0xFF535454)),
                    stroke = null,
                    strokeLineWidth = 1.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 1.0f,
                    pathFillType = PathFillType.NonZero
                ) {
                    // Starts and ends at (10.0069, 6.7605). Together with (11.4271, 8.1807) it
                    // lies on y = x − 3.2464, the same cut line as the first path, so this piece
                    // also stops 2 units short of the band.
                    moveTo(10.0069f, 6.76051f)
                    lineTo(11.4271f, 8.18071f)
                    curveTo(11.446f, 8.1675f, 11.4654f, 8.1549f, 11.4853f, 8.1429f)
                    // Two unit arcs form an S: (12, 8) to (13, 9) about (12, 9), then (13, 9)
                    // through (14, 10) to (15, 9) about (14, 9). An outer curve of radius 3 about
                    // (12, 9) then leads back to the start.
                    curveTo(11.6407f, 8.0495f, 11.8186f, 8.0001f, 12.0f, 8.0f)
                    curveTo(12.2652f, 8.0002f, 12.5194f, 8.1056f, 12.7069f, 8.2931f)
                    curveTo(12.8944f, 8.4806f, 12.9998f, 8.7348f, 13.0f, 9.0f)
                    curveTo(13.0f, 9.2652f, 13.1054f, 9.5196f, 13.2929f, 9.7071f)
                    curveTo(13.4804f, 9.8946f, 13.7348f, 10.0f, 14.0f, 10.0f)
                    curveTo(14.2652f, 10.0f, 14.5196f, 9.8946f, 14.7071f, 9.7071f)
                    curveTo(14.8946f, 9.5196f, 15.0f, 9.2652f, 15.0f, 9.0f)
                    curveTo(14.9997f, 8.5008f, 14.8749f, 8.0095f, 14.6367f, 7.5708f)
                    curveTo(14.3986f, 7.132f, 14.0547f, 6.7596f, 13.6362f, 6.4874f)
                    curveTo(13.2178f, 6.2151f, 12.738f, 6.0517f, 12.2404f, 6.0117f)
                    curveTo(11.7428f, 5.9718f, 11.2431f, 6.0567f, 10.7866f, 6.2587f)
                    curveTo(10.5012f, 6.385f, 10.2384f, 6.5546f, 10.0069f, 6.7605f)
                    close()
                }
            }
        }.build()

        return _hearingImpaired!!
    }
