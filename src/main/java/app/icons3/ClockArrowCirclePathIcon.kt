/*
 * Builds the clock-arrow vector the first time clockArrowCirclePath is read, stores it in this
 * file's private cached field and returns that same instance afterwards. The getter never reads
 * its SizesStability receiver, so every receiver shares one vector. A single even-odd path holds
 * every shape: three dashes and an arc with an arrowhead on a ring between radius 8 and 10 around
 * (12,12), plus a hand inside the ring.
 */
@file:JvmName("ClockArrowCirclePathIcon")

package app.icons3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme2.SizesStability

/**
 * Stays null until the first successful build; it is private to this file, so each icon file keeps
 * its own cache.
 */
private var cached: ImageVector? = null

public val SizesStability.clockArrowCirclePath: ImageVector
    get() {
        if (cached != null) return cached!!
        cached = Builder(name = "Clock-arrow-circlepath", defaultWidth = 24.0.dp, defaultHeight =
                24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // Even-odd fill only changes the result where subpaths overlap; here the hand lies
            // well inside radius 8 and the ring pieces are separate, so each subpath fills on its
            // own.
            path(fill = SolidColor(Color(0xFF000000)), fillAlpha = 1.0f, stroke = null, strokeAlpha
                    = 1.0f, strokeLineWidth = 0.0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin
                    = StrokeJoin.Miter, strokeLineMiter = 4.0f, pathFillType = PathFillType.EvenOdd) {
                // Each of the three dashes runs between radius 8 and radius 10: (10.2233, 19.8009)
                // is about 8 from the centre and (11.9853, 22.0024) about 10.
                moveTo(10.2233f, 19.8009f)
                curveTo(10.8028f, 19.9334f, 11.3952f, 20.0012f, 11.9894f, 20.0024f)
                lineTo(11.9853f, 22.0024f)
                curveTo(11.2421f, 22.0009f, 10.5016f, 21.9161f, 9.7776f, 21.7506f)
                lineTo(10.2233f, 19.8009f)
                close()
                moveTo(15.4558f, 19.2154f)
                lineTo(16.3193f, 21.0194f)
                lineTo(16.2275f, 21.0628f)
                curveTo(15.5787f, 21.3653f, 14.9076f, 21.5954f, 14.2214f, 21.7524f)
                lineTo(13.7755f, 19.8027f)
                curveTo(14.2145f, 19.7023f, 14.6462f, 19.5643f, 15.0678f, 19.3888f)
                lineTo(15.4558f, 19.2154f)
                close()
                moveTo(7.0167f, 18.2611f)
                curveTo(7.482f, 18.6308f, 7.9875f, 18.9475f, 8.5231f, 19.2055f)
                lineTo(7.6551f, 21.0074f)
                curveTo(6.986f, 20.685f, 6.3543f, 20.2893f, 5.7725f, 19.827f)
                lineTo(7.0167f, 18.2611f)
                close()
                // The long arc starts on the outer radius at (12,2), sweeps clockwise to
                // (18.27,19.79), then returns along radius 8 from (20,12) to (12,4).
                moveTo(11.9999f, 2.0f)
                curveTo(17.5228f, 2.0f, 22.0f, 6.4771f, 22.0f, 12.0f)
                curveTo(22.0f, 14.9538f, 20.71f, 17.6978f, 18.5213f, 19.5813f)
                lineTo(18.2744f, 19.787f)
                lineTo(17.0187f, 18.2304f)
                curveTo(18.8912f, 16.7198f, 20.0f, 14.4519f, 20.0f, 12.0f)
                curveTo(20.0f, 7.5817f, 16.4182f, 4.0f, 11.9999f, 4.0f)
                curveTo(9.7289f, 4.0f, 7.6144f, 4.9506f, 6.1117f, 6.5843f)
                // These lines and small curves trace a rounded triangular arrowhead with corners
                // near (7.3,8.4), (2.4,9.7) and (2.8,4.6); the outer arc then resumes at (4.613,
                // 5.2594).
                lineTo(5.936f, 6.782f)
                lineTo(7.2579f, 7.8916f)
                curveTo(7.4695f, 8.0691f, 7.4971f, 8.3844f, 7.3196f, 8.596f)
                curveTo(7.2526f, 8.6758f, 7.1623f, 8.7327f, 7.0614f, 8.7587f)
                lineTo(2.79f, 9.8604f)
                curveTo(2.5227f, 9.9294f, 2.25f, 9.7685f, 2.181f, 9.5011f)
                curveTo(2.1672f, 9.4477f, 2.1624f, 9.3923f, 2.1667f, 9.3373f)
                lineTo(2.5099f, 4.9395f)
                curveTo(2.5314f, 4.6642f, 2.772f, 4.4585f, 3.0473f, 4.48f)
                curveTo(3.1512f, 4.4881f, 3.2499f, 4.5284f, 3.3298f, 4.5954f)
                lineTo(4.403f, 5.496f)
                lineTo(4.613f, 5.2594f)
                curveTo(6.4915f, 3.2011f, 9.1492f, 2.0f, 11.9999f, 2.0f)
                close()
                moveTo(4.8152f, 15.5187f)
                curveTo(5.079f, 16.058f, 5.3985f, 16.5603f, 5.7682f, 17.02f)
                lineTo(4.2095f, 18.2732f)
                curveTo(3.7471f, 17.6981f, 3.3478f, 17.0703f, 3.0187f, 16.3976f)
                lineTo(4.8152f, 15.5187f)
                close()
                moveTo(3.998f, 12.0539f)
                curveTo(4.0016f, 12.6464f, 4.0713f, 13.2376f, 4.2073f, 13.8179f)
                lineTo(2.2601f, 14.2744f)
                curveTo(2.0898f, 13.5479f, 2.0025f, 12.8076f, 1.998f, 12.0659f)
                lineTo(3.998f, 12.0539f)
                close()
                // The hand is an L of width 2: a vertical bar from x 11 to 13 running from y 8 to
                // 14, joined to a horizontal bar between y 12 and 14 that reaches x 16.
                moveTo(13.0f, 8.0f)
                verticalLineTo(12.0f)
                horizontalLineTo(16.0f)
                verticalLineTo(14.0f)
                horizontalLineTo(11.0f)
                verticalLineTo(8.0f)
                horizontalLineTo(13.0f)
                close()
            }
        }
        .build()
        return cached!!
    }
