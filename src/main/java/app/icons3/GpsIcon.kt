/*
 * Builds and caches a 24 by 24 crosshair vector: a ring with four ticks, crossed by a diagonal
 * band running from the top-left to the bottom-right corner. The getter builds the vector once
 * with ImageVector.Builder, keeps it in the file-private cache and returns that same instance on
 * later calls. The SizesStability receiver is not read. All three subpaths belong to one even-odd
 * path, so the second subpath cuts a hole out of the first.
 */
@file:JvmName("GpsIcon")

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
 * A separate cache from those in the other icon files, because it is private to this file.
 */
private var cachedVector: ImageVector? = null

public val SizesStability.Gps: ImageVector
    get() {
        if (cachedVector != null) return cachedVector!!

        cachedVector = ImageVector.Builder(
            name = "Gps",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // fillAlpha and strokeAlpha of 1.0 leave the colour's own alpha unchanged, and with
            // stroke null the stroke settings draw nothing.
            path(
                fill = SolidColor(Color(0xFFE11900)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // First subpath: the diagonal band comes first. Its end from (1.2762, 2.9253) to
                // (2.9258, 1.2757) is about 2.33 units across. The bottom and left ticks and the
                // outer edge of the lower-left half of the ring follow.
                moveTo(1.2762f, 2.9253f)
                lineTo(2.9258f, 1.2757f)
                lineTo(22.7242f, 21.074f)
                lineTo(21.0745f, 22.7237f)
                lineTo(17.7227f, 19.373f)
                curveTo(16.4023f, 20.4011f, 14.8286f, 21.0533f, 13.168f, 21.2607f)
                lineTo(13.1668f, 23.6663f)
                horizontalLineTo(10.8335f)
                verticalLineTo(21.2607f)
                curveTo(8.7775f, 21.001f, 6.8664f, 20.0649f, 5.4009f, 18.5997f)
                curveTo(3.9355f, 17.1345f, 2.9991f, 15.2234f, 2.7392f, 13.1675f)
                lineTo(0.3335f, 13.1663f)
                verticalLineTo(10.833f)
                horizontalLineTo(2.7392f)
                curveTo(2.9461f, 9.1716f, 3.5983f, 7.5971f, 4.6268f, 6.276f)
                lineTo(1.2762f, 2.9253f)
                close()
                // Lies inside the first subpath, so even-odd fill leaves this region empty and
                // hollows the lower-left half of the ring. Its straight edge from (16.0555,
                // 17.7047) to (6.2952, 7.9455) has slope 1, parallel to the band.
                moveTo(5.0002f, 11.9997f)
                curveTo(5.0003f, 13.2844f, 5.354f, 14.5443f, 6.0224f, 15.6414f)
                curveTo(6.6909f, 16.7385f, 7.6484f, 17.6305f, 8.7901f, 18.2196f)
                curveTo(9.9318f, 18.8088f, 11.2135f, 19.0723f, 12.495f, 18.9815f)
                curveTo(13.7765f, 18.8907f, 15.0083f, 18.449f, 16.0555f, 17.7047f)
                lineTo(6.2952f, 7.9455f)
                curveTo(5.4513f, 9.1288f, 4.9985f, 10.5463f, 5.0002f, 11.9997f)
                close()
                // Third subpath: the top and right ticks and the upper-right half of the ring. Its
                // slope-1 edges, (20.5962, 15.6443) to (18.7633, 13.8127) and (10.1883, 5.2377) to
                // (8.3543, 3.406), leave a gap between this half and the band.
                moveTo(13.1668f, 0.333f)
                lineTo(13.168f, 2.7387f)
                curveTo(15.2239f, 2.9986f, 17.135f, 3.935f, 18.6002f, 5.4004f)
                curveTo(20.0654f, 6.8659f, 21.0015f, 8.7771f, 21.2612f, 10.833f)
                horizontalLineTo(23.6668f)
                verticalLineTo(13.1663f)
                horizontalLineTo(21.2612f)
                curveTo(21.1554f, 14.0192f, 20.9316f, 14.8532f, 20.5962f, 15.6443f)
                lineTo(18.7633f, 13.8127f)
                curveTo(19.0819f, 12.6255f, 19.0822f, 11.3753f, 18.7643f, 10.188f)
                curveTo(18.4464f, 9.0006f, 17.8214f, 7.9179f, 16.9522f, 7.0487f)
                curveTo(16.0831f, 6.1796f, 15.0004f, 5.5546f, 13.813f, 5.2367f)
                curveTo(12.6257f, 4.9188f, 11.3755f, 4.9191f, 10.1883f, 5.2377f)
                lineTo(8.3543f, 3.406f)
                curveTo(9.1457f, 3.0693f, 9.9801f, 2.8443f, 10.8335f, 2.7375f)
                verticalLineTo(0.333f)
                horizontalLineTo(13.1668f)
                close()
            }
        }.build()

        return cachedVector!!
    }
