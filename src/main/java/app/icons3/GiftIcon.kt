/*
 * Builds a 25 by 24 gift box vector, filled opaque black, and caches it in the private
 * cachedVector so only the first read of the property builds it. One path holds six closed
 * contours: the first traces the outer silhouette of bow, lid and box, and the other five lie
 * inside it. Under the even-odd fill rule each inner contour becomes a hole, which leaves a 2 unit
 * outline. The bands left between the holes form the ribbon.
 */
@file:JvmName("GiftIcon")

package app.icons3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme2.SizesStability

val SizesStability.Gift: ImageVector
    get() {
        val cached = cachedVector
        if (cached != null) return cached

        return ImageVector.Builder(
            name = "Gift",
            defaultWidth = 25.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 25f,
            viewportHeight = 24f,
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Outer contour: from the right bow loop it runs down the lid's right edge (lid x
                // 2 to 22, y 7 to 13, corners rounded by about 2 units) and the box's right edge
                // (box x 4 to 20, y 13 to 21). It then crosses the bottom, climbs the left side
                // and goes back over both loops, which meet at (12.1372, 5.4114).
                moveTo(19.9137f, 3.8146f)
                curveTo(20.4034f, 4.7635f, 20.3238f, 5.9828f, 19.9099f, 7.0006f)
                lineTo(20.0034f, 7f)
                curveTo(21.0578f, 7f, 21.9216f, 7.8159f, 21.9979f, 8.8508f)
                lineTo(22.0034f, 9f)
                verticalLineTo(11f)
                curveTo(22.0034f, 12.0544f, 21.1875f, 12.9182f, 20.1527f, 12.9945f)
                lineTo(20.0034f, 13f)
                verticalLineTo(19f)
                curveTo(20.0034f, 20.0544f, 19.1875f, 20.9182f, 18.1527f, 20.9945f)
                lineTo(18.0034f, 21f)
                horizontalLineTo(5.9983f)
                curveTo(4.944f, 21f, 4.0802f, 20.1841f, 4.0038f, 19.1493f)
                lineTo(3.9983f, 19f)
                verticalLineTo(13f)
                curveTo(2.9488f, 13f, 2.0852f, 12.1841f, 2.0089f, 11.1493f)
                lineTo(2.0034f, 11f)
                verticalLineTo(9f)
                curveTo(2.0034f, 7.9457f, 2.8193f, 7.0819f, 3.8542f, 7.0055f)
                lineTo(4.0034f, 7f)
                lineTo(4.3632f, 7.0006f)
                curveTo(3.9493f, 5.9828f, 3.8697f, 4.7635f, 4.3594f, 3.8146f)
                curveTo(5.2759f, 2.0387f, 7.0184f, 1.666f, 8.6758f, 2.2275f)
                lineTo(8.8595f, 2.2937f)
                lineTo(8.9175f, 2.3179f)
                curveTo(10.3274f, 2.9606f, 11.4025f, 4.0016f, 12.1372f, 5.4114f)
                curveTo(12.8706f, 4.0016f, 13.9457f, 2.9606f, 15.3555f, 2.3179f)
                lineTo(15.4135f, 2.2937f)
                curveTo(17.1244f, 1.6403f, 18.9632f, 1.9729f, 19.9137f, 3.8146f)
                close()
                // Box hole, y 13 to 19 between x 6 and 18: its notch from x 11 to 13 down to y 17
                // keeps the ribbon's lower stub filled, and the band from y 19 to 21 stays as the
                // bottom edge.
                moveTo(18.0034f, 13f)
                lineTo(13.0024f, 12.9998f)
                lineTo(13.0009f, 17.0006f)
                lineTo(11.0009f, 16.9994f)
                lineTo(11.0024f, 12.9998f)
                lineTo(5.9983f, 13f)
                verticalLineTo(19f)
                horizontalLineTo(18.0034f)
                verticalLineTo(13f)
                close()
                // The left and right lid holes span y 9 to 11; the 2 unit gap between x 11 and 13
                // stays filled as the ribbon across the lid.
                moveTo(11.0044f, 8.9998f)
                lineTo(4.0034f, 9f)
                verticalLineTo(11f)
                lineTo(11.0034f, 10.9998f)
                lineTo(11.0044f, 8.9998f)
                close()
                moveTo(20.0034f, 9f)
                lineTo(13.0044f, 8.9998f)
                lineTo(13.0034f, 10.9998f)
                lineTo(20.0034f, 11f)
                verticalLineTo(9f)
                close()
                // The two bow-loop holes mirror each other about x 12.13655: 16.279 + 7.9941 =
                // 24.2731 = 2 × 12.13655, the same sum as the outer loops' 19.9137 + 4.3594.
                moveTo(16.279f, 4.1084f)
                lineTo(16.1527f, 4.153f)
                lineTo(15.9738f, 4.2401f)
                curveTo(14.9354f, 4.7737f, 14.1673f, 5.6369f, 13.6627f, 6.8658f)
                lineTo(13.6107f, 7f)
                horizontalLineTo(17.6377f)
                lineTo(17.5692f, 6.9951f)
                curveTo(17.5583f, 6.9912f, 17.5586f, 6.9845f, 17.5673f, 6.9732f)
                lineTo(17.6159f, 6.9235f)
                curveTo(17.7636f, 6.7782f, 17.9171f, 6.5547f, 18.037f, 6.2976f)
                curveTo(18.306f, 5.7204f, 18.3444f, 5.1348f, 18.1365f, 4.7319f)
                curveTo(17.7642f, 4.0105f, 17.0817f, 3.8486f, 16.279f, 4.1084f)
                close()
                moveTo(7.9941f, 4.1084f)
                curveTo(7.1914f, 3.8486f, 6.5089f, 4.0105f, 6.1366f, 4.7319f)
                curveTo(5.9287f, 5.1348f, 5.9671f, 5.7204f, 6.2361f, 6.2976f)
                curveTo(6.332f, 6.5033f, 6.4494f, 6.6875f, 6.5682f, 6.8273f)
                lineTo(6.7057f, 6.9732f)
                lineTo(6.7122f, 6.987f)
                lineTo(6.7039f, 6.9951f)
                lineTo(6.6354f, 7f)
                horizontalLineTo(10.6624f)
                lineTo(10.6104f, 6.8658f)
                curveTo(10.1418f, 5.7247f, 9.4461f, 4.8989f, 8.5177f, 4.3595f)
                lineTo(8.2993f, 4.2401f)
                lineTo(8.1204f, 4.153f)
                lineTo(7.9941f, 4.1084f)
                close()
            }
        }.build().also { cachedVector = it }
    }

private var cachedVector: ImageVector? = null
