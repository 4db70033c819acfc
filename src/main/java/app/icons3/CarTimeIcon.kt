/*
 * Builds a 24 by 24 vector icon the first time the CarTime property is read and keeps it in a
 * file-private variable, so later reads return the same ImageVector. The getter extends
 * SizesStability and copies the cache into a local. When the cache is empty, it builds one black
 * path with even-odd filling, stores the result and returns it. The path holds six closed
 * subpaths. Under the even-odd rule, overlaps decide which areas become holes, so the nesting of
 * the subpaths sets the visible shape.
 */
@file:JvmName("CarTimeIcon")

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

/**
 * Private at top level, so only this file can see it, and the other icon files each declare their
 * own cachedIcon without a clash. It stays null until the first read of CarTime.
 */
private var cachedIcon: ImageVector? = null

public val SizesStability.CarTime: ImageVector
    get() {
        // Copying the mutable top-level var into a local lets Kotlin smart-cast it to non-null
        // after the check below, which it cannot do on the var itself.
        var cached = cachedIcon

        if (cached == null) {
            // The default size of 24.dp matches the 24-unit viewport, so one path unit draws as
            // one dp unless the caller resizes the icon.
            cached = ImageVector.Builder(
                name = "CarTime",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f,
            ).apply {
                // A group with default parameters adds no rotation, scale, translation or clip, so
                // the path draws exactly as its coordinates say.
                group {
                    // Even-odd filling paints a point when an odd number of subpaths surround it.
                    // With no stroke, only the black fill shows and the stroke settings have no
                    // effect.
                    path(
                        fill = SolidColor(Color.Black),
                        pathFillType = PathFillType.EvenOdd,
                        fillAlpha = 1f,
                        stroke = null,
                        strokeAlpha = 1f,
                        strokeLineCap = StrokeCap.Butt,
                        strokeLineJoin = StrokeJoin.Miter,
                        strokeLineWidth = 0f,
                    ) {
                        // Outer circle centred at (18, 15) with radius 6, drawn as eight 45-degree
                        // cubic arcs. For example, 22.2426 is 18 + 6·sin 45°, and each control
                        // point lies 1.5913 = (4/3)·tan(11.25°)·6 from its end point.
                        moveTo(18f, 9f)
                        curveTo(19.5913f, 9f, 21.1174f, 9.6321f, 22.2426f, 10.7574f)
                        curveTo(23.3678f, 11.8826f, 24f, 13.4087f, 24f, 15f)
                        curveTo(24f, 16.5913f, 23.3678f, 18.1174f, 22.2426f, 19.2426f)
                        curveTo(21.1174f, 20.3679f, 19.5913f, 21f, 18f, 21f)
                        curveTo(16.4087f, 21f, 14.8825f, 20.3679f, 13.7573f, 19.2426f)
                        curveTo(12.6321f, 18.1174f, 12f, 16.5913f, 12f, 15f)
                        curveTo(12f, 13.4087f, 12.6321f, 11.8826f, 13.7573f, 10.7574f)
                        curveTo(14.8825f, 9.6321f, 16.4087f, 9f, 18f, 9f)
                        close()
                        // Closed outline whose edge from (14.523, 8.927) to (12.263, 10.987) stays
                        // about 7 units from (18, 15), since 3.477² + 6.073² ≈ 49. That leaves a
                        // 1-unit gap outside the radius-6 circle, so these two subpaths never
                        // overlap under even-odd.
                        moveTo(16.18f, 4f)
                        curveTo(16.821f, 3.9998f, 17.4452f, 4.205f, 17.9612f, 4.5854f)
                        curveTo(18.4771f, 4.9659f, 18.8576f, 5.5016f, 19.047f, 6.114f)
                        lineTo(19.095f, 6.286f)
                        lineTo(19.557f, 8.174f)
                        curveTo(18.8696f, 8.0177f, 18.1627f, 7.9658f, 17.46f, 8.02f)
                        lineTo(17.152f, 6.762f)
                        curveTo(17.1034f, 6.5634f, 16.9951f, 6.3844f, 16.8417f, 6.2493f)
                        curveTo(16.6883f, 6.1141f, 16.4971f, 6.0292f, 16.294f, 6.006f)
                        lineTo(16.181f, 6f)
                        horizontalLineTo(7.879f)
                        curveTo(7.6787f, 5.9998f, 7.483f, 6.0598f, 7.3171f, 6.1721f)
                        curveTo(7.1513f, 6.2844f, 7.0231f, 6.4439f, 6.949f, 6.63f)
                        lineTo(6.911f, 6.748f)
                        lineTo(6.408f, 8.677f)
                        curveTo(9.1017f, 8.9802f, 11.8157f, 9.0638f, 14.523f, 8.927f)
                        curveTo(13.6269f, 9.4385f, 12.8551f, 10.142f, 12.263f, 10.987f)
                        curveTo(9.9393f, 11.0004f, 7.6173f, 10.8571f, 5.313f, 10.558f)
                        lineTo(4.77f, 11.299f)
                        curveTo(4.3206f, 11.9141f, 4.0562f, 12.6448f, 4.008f, 13.405f)
                        lineTo(4f, 13.66f)
                        verticalLineTo(20f)
                        horizontalLineTo(2f)
                        verticalLineTo(13.659f)
                        curveTo(1.9999f, 12.4864f, 2.3433f, 11.3395f, 2.988f, 10.36f)
                        lineTo(3.086f, 10.22f)
                        lineTo(2.526f, 10.12f)
                        lineTo(1.804f, 9.98f)
                        lineTo(2.196f, 8.02f)
                        curveTo(2.924f, 8.165f, 3.655f, 8.294f, 4.387f, 8.407f)
                        lineTo(4.423f, 8.332f)
                        lineTo(4.462f, 8.213f)
                        lineTo(4.976f, 6.243f)
                        curveTo(5.1357f, 5.6302f, 5.4852f, 5.0837f, 5.9745f, 4.6817f)
                        curveTo(6.4638f, 4.2797f, 7.0678f, 4.0428f, 7.7f, 4.005f)
                        lineTo(7.88f, 4f)
                        horizontalLineTo(16.182f)
                        horizontalLineTo(16.18f)
                        close()
                        // Closed shape on x 5.99 to about 12.26 whose right edge also keeps about
                        // 7 units from (18, 15): at (11.292, 17.001), 6.708² + 2² ≈ 49, and at
                        // (12.257, 19.001), 5.743² + 4.001² ≈ 49.
                        moveTo(7.992f, 17f)
                        lineTo(11.292f, 17.001f)
                        curveTo(11.506f, 17.724f, 11.835f, 18.397f, 12.257f, 19.001f)
                        lineTo(7.99f, 19f)
                        verticalLineTo(20f)
                        horizontalLineTo(5.99f)
                        verticalLineTo(19f)
                        curveTo(5.9898f, 18.4953f, 6.1805f, 18.0091f, 6.5238f, 17.6391f)
                        curveTo(6.8671f, 17.2691f, 7.3376f, 17.0426f, 7.841f, 17.005f)
                        lineTo(7.991f, 17f)
                        horizontalLineTo(7.992f)
                        close()
                        // Inner circle of radius 4 on the same centre. Every point in it also lies
                        // inside the radius-6 circle, so it is covered twice, even-odd leaves it
                        // empty, and the two circles form a ring 2 units wide.
                        moveTo(18f, 11f)
                        curveTo(16.9391f, 11f, 15.9217f, 11.4214f, 15.1715f, 12.1716f)
                        curveTo(14.4214f, 12.9217f, 14f, 13.9391f, 14f, 15f)
                        curveTo(14f, 16.0609f, 14.4214f, 17.0783f, 15.1715f, 17.8284f)
                        curveTo(15.9217f, 18.5786f, 16.9391f, 19f, 18f, 19f)
                        curveTo(19.0608f, 19f, 20.0782f, 18.5786f, 20.8284f, 17.8284f)
                        curveTo(21.5785f, 17.0783f, 22f, 16.0609f, 22f, 15f)
                        curveTo(22f, 13.9391f, 21.5785f, 12.9217f, 20.8284f, 12.1716f)
                        curveTo(20.0782f, 11.4214f, 19.0608f, 11f, 18f, 11f)
                        close()
                        // L-shaped block inside the inner circle. Its points lie in three subpaths
                        // (both circles and this one), an odd count, so the block is filled again.
                        moveTo(18.5f, 12f)
                        verticalLineTo(14.5f)
                        horizontalLineTo(21f)
                        verticalLineTo(16f)
                        horizontalLineTo(17f)
                        verticalLineTo(12f)
                        horizontalLineTo(18.5f)
                        close()
                        // Separate 3 by 2 rectangle from (6, 13) to (9, 15), outside every other
                        // subpath, so it fills solid.
                        moveTo(9f, 13f)
                        verticalLineTo(15f)
                        horizontalLineTo(6f)
                        verticalLineTo(13f)
                        horizontalLineTo(9f)
                        close()
                    }
                }
            }
                .build()

            // The value is stored only after build() returns, so if the build throws, the cache
            // stays null and the next read builds again.
            cachedIcon = cached
        }

        return cached
    }
