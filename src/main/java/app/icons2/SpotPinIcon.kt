/*
 * Supplies a 64 by 64 pin glyph as an extension property on ShapesStability: a large light disc
 * behind a black pin outline that has a round hole, with a small square below the pin's point. The
 * two paths are added in order, and the later one paints over the earlier one. The getter builds
 * the icon on its first read and keeps it in a file-private variable, so later reads return the
 * same instance.
 */
@file:JvmName("SpotPinIcon")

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
 * Stays null until SpotPin is first read.
 */
private var spotPinCache: ImageVector? = null


val ShapesStability.SpotPin: ImageVector
    get() {
        if (spotPinCache != null) {
            return spotPinCache!!
        }
        val icon = ImageVector.Builder(
            name = "Error",
            defaultWidth = 64.0.dp,
            defaultHeight = 64.0.dp,
            viewportWidth = 64.0f,
            viewportHeight = 64.0f,
        ).apply {
            // This is the background disc in a fixed opaque colour. It is added first so the black
            // path lands on top of it.
            path(
                fill = SolidColor(Color(0xFFE6F2ED)),
                fillAlpha = 1.0f,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            ) {
                // Starts 25.6 left of (32, 32), at x 6.4, then arcs to x 57.6 and back. That gives
                // a 51.2-unit disc with a 6.4-unit margin on each side of the viewport.
                moveTo(31.9999f, 31.9999f)
                moveToRelative(-25.6f, 0f)
                arcToRelative(25.6f, 25.6f, 0f, isMoreThanHalf = true, isPositiveArc = true, 51.2f, 0f)
                arcToRelative(25.6f, 25.6f, 0f, isMoreThanHalf = true, isPositiveArc = true, -51.2f, 0f)
            }
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // A 2.4 by 2.4 square covering x 30.8 to 33.2 and y 42.8 to 45.2, about 1.2 units
                // below the pin's point at y 41.59.
                moveTo(33.2001f, 42.8003f)
                verticalLineTo(45.2003f)
                horizontalLineTo(30.8001f)
                verticalLineTo(42.8003f)
                horizontalLineTo(33.2001f)
                close()
                // The right side curves from the top at (32, 18.8) to (41.6, 28.4), so the head
                // has radius 9.6 around (32, 28.4). From there the outline narrows through a neck
                // to the point near (32, 41.59) and then roughly mirrors itself up the left side
                // at x 22.4.
                moveTo(32.0001f, 18.8003f)
                curveTo(37.3021f, 18.8003f, 41.6001f, 23.0984f, 41.6001f, 28.4003f)
                curveTo(41.6001f, 31.8569f, 39.6924f, 34.9009f, 36.6467f, 36.78f)
                lineTo(36.0195f, 37.155f)
                curveTo(35.8128f, 37.2836f, 35.6178f, 37.4146f, 35.4343f, 37.5479f)
                curveTo(34.48f, 38.2409f, 33.8785f, 38.9522f, 33.5258f, 39.6606f)
                lineTo(33.4902f, 39.7387f)
                lineTo(33.4097f, 39.9456f)
                lineTo(33.1362f, 40.7225f)
                lineTo(33.0578f, 40.9217f)
                curveTo(33.0202f, 41.0101f, 32.9856f, 41.0792f, 32.9556f, 41.1176f)
                lineTo(32.8991f, 41.1845f)
                lineTo(32.8032f, 41.2884f)
                curveTo(32.7463f, 41.3429f, 32.69f, 41.3805f, 32.6051f, 41.4154f)
                lineTo(32.5096f, 41.45f)
                lineTo(32.3008f, 41.5095f)
                lineTo(32.0001f, 41.5856f)
                lineTo(31.5863f, 41.4791f)
                curveTo(31.393f, 41.4244f, 31.3022f, 41.3826f, 31.2169f, 41.3065f)
                lineTo(31.1524f, 41.2422f)
                lineTo(31.0459f, 41.1192f)
                curveTo(31.0259f, 41.0937f, 31.0038f, 41.0544f, 30.9801f, 41.0048f)
                lineTo(30.9049f, 40.8285f)
                lineTo(30.8647f, 40.7235f)
                lineTo(30.5892f, 39.9439f)
                lineTo(30.5473f, 39.8326f)
                lineTo(30.4719f, 39.6572f)
                curveTo(30.1155f, 38.9449f, 29.5069f, 38.2293f, 28.5412f, 37.532f)
                curveTo(28.3599f, 37.4011f, 28.1675f, 37.2723f, 27.9638f, 37.1458f)
                lineTo(27.3417f, 36.7742f)
                curveTo(24.2994f, 34.8977f, 22.4001f, 31.8569f, 22.4001f, 28.4003f)
                curveTo(22.4001f, 23.0984f, 26.6982f, 18.8003f, 32.0001f, 18.8003f)
                close()
                // The hole has radius 3.6 around (32, 28.4) and is drawn as four cubic quarters.
                // It turns clockwise like the outline, so NonZero would fill it, and only EvenOdd
                // leaves it empty.
                moveTo(32.0001f, 24.8003f)
                curveTo(33.9884f, 24.8003f, 35.6001f, 26.4121f, 35.6001f, 28.4003f)
                curveTo(35.6001f, 30.3885f, 33.9884f, 32.0003f, 32.0001f, 32.0003f)
                curveTo(30.0119f, 32.0003f, 28.4001f, 30.3885f, 28.4001f, 28.4003f)
                curveTo(28.4001f, 26.4121f, 30.0119f, 24.8003f, 32.0001f, 24.8003f)
                close()
            }
        }.build()
        // Stored so that later reads skip rebuilding the two paths.
        spotPinCache = icon
        return icon
    }
