/*
 * Builds a 30 by 30 icon from four filled paths that share one color: a frame outline, a small
 * disk inside it, and two hooked bars at the lower left that are point reflections of each other.
 * The default size of 30.dp equals the viewport size, so one viewport unit renders as one dp. The
 * first read builds the vector and stores it in a file-private variable, and later reads return
 * that instance.
 */
@file:JvmName("WalletSwapIcon")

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

private var cachedVector: ImageVector? = null

public val ShapesStability.WalletSwap: ImageVector
    get() {
        if (cachedVector != null) return cachedVector!!
        return ImageVector.Builder(
            name = "Wallet-swap",
            defaultWidth = 30.dp,
            defaultHeight = 30.dp,
            viewportWidth = 30f,
            viewportHeight = 30f,
        ).apply {
            // The frame is one outline whose bands are all 2.4 units thick. The top runs y 4.2 to
            // 6.6, the inner rail y 9 to 11.4, the left wall x 3 to 5.4 and the right wall x 24.6
            // to 27.
            path(
                fill = SolidColor(Color(0xFF276EF1)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(24.6f, 6.5999f)
                verticalLineTo(4.2f)
                lineTo(6.6f, 4.2f)
                lineTo(6.3884f, 4.2061f)
                curveTo(4.5687f, 4.3115f, 3.1115f, 5.7687f, 3.0061f, 7.5884f)
                lineTo(3f, 7.8f)
                // The left wall stops at y = 14.0671, and the bottom edge below starts at x =
                // 16.776. This keeps the frame clear of the two hooked bars, which lie at y 16.466
                // and below and at x 14.3749 and less.
                lineTo(3f, 14.0671f)
                horizontalLineTo(5.4f)
                lineTo(5.4f, 11.1948f)
                lineTo(5.5779f, 11.2528f)
                curveTo(5.9019f, 11.3486f, 6.2449f, 11.4f, 6.6f, 11.4f)
                horizontalLineTo(24.6f)
                verticalLineTo(23.4f)
                horizontalLineTo(16.776f)
                verticalLineTo(25.8f)
                horizontalLineTo(24.6f)
                lineTo(24.7791f, 25.7934f)
                curveTo(26.0209f, 25.7017f, 27f, 24.6652f, 27f, 23.4f)
                verticalLineTo(11.4f)
                lineTo(26.9934f, 11.2208f)
                curveTo(26.9018f, 9.979f, 25.8652f, 9f, 24.6f, 9f)
                horizontalLineTo(6.6f)
                lineTo(6.46f, 8.9919f)
                curveTo(5.8632f, 8.9226f, 5.4f, 8.4153f, 5.4f, 7.8f)
                curveTo(5.4f, 7.1372f, 5.9372f, 6.5999f, 6.6f, 6.5999f)
                lineTo(24.6f, 6.5999f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF276EF1)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero,
            ) {
                // This is a disk of radius 1.8 centered at (19.2, 17.4), drawn as four curves
                // whose control offset of 0.9941 is about 0.552 of the radius.
                moveTo(19.2f, 19.2f)
                curveTo(20.1941f, 19.2f, 21f, 18.3941f, 21f, 17.4f)
                curveTo(21f, 16.4058f, 20.1941f, 15.6f, 19.2f, 15.6f)
                curveTo(18.2059f, 15.6f, 17.4f, 16.4058f, 17.4f, 17.4f)
                curveTo(17.4f, 18.3941f, 18.2059f, 19.2f, 19.2f, 19.2f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF276EF1)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero,
            ) {
                // This bar is 2.4 thick, with its corner at (0.6, 24.1329) and a 45-degree arm
                // rising from (3, 20.04) to (6.57, 16.47). The arm's cut edge runs 1.697 along
                // each axis, about 2.4 long, so the arm matches the bar's thickness.
                moveTo(6.6f, 21.7329f)
                verticalLineTo(24.1329f)
                horizontalLineTo(0.6f)
                lineTo(0.6f, 18.1329f)
                horizontalLineTo(3f)
                lineTo(3.0001f, 20.0366f)
                lineTo(6.5698f, 16.466f)
                lineTo(8.2669f, 18.163f)
                lineTo(4.6971f, 21.7337f)
                lineTo(6.6f, 21.7329f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF276EF1)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero,
            ) {
                // This path is the previous one turned 180 degrees about (7.4875, 22.933). For
                // example, this start (8.3749, 24.133) and the previous start (6.6, 21.7329)
                // average to that point. So do the two corners, (14.3749, 21.733) and (0.6,
                // 24.1329).
                moveTo(8.3749f, 24.133f)
                verticalLineTo(21.733f)
                horizontalLineTo(14.3749f)
                lineTo(14.3749f, 27.733f)
                horizontalLineTo(11.9749f)
                lineTo(11.9748f, 25.8292f)
                lineTo(8.405f, 29.3999f)
                lineTo(6.708f, 27.7028f)
                lineTo(10.2777f, 24.1321f)
                lineTo(8.3749f, 24.133f)
                close()
            }
        }.build().also { cachedVector = it }
    }
