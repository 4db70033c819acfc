/*
 * Builds a 24 by 24 vector the first time the property is read, caches it in a private field, and
 * returns that same instance on every later read. The vector is one even-odd filled path with four
 * closed contours nested about (12, 12). The even-odd rule turns how many contours enclose a point
 * into painted or empty. The result is two concentric rings with four short arms, and an empty
 * center.
 */
@file:JvmName("MyLocationNewIcon")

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
 * Cache that only the getter below writes. It stays null until the first read.
 */
@Suppress("ObjectPropertyName")
private var _myLocationNew: ImageVector? = null

/**
 * The receiver is never read. Each `!!` relies on the null check or the assignment just before it,
 * because a mutable top-level var cannot be smart-cast.
 */
val SizesStability.MyLocationNew: ImageVector
    get() {
        if (_myLocationNew != null) {
            return _myLocationNew!!
        }
        // The default size equals the viewport, so one path unit is one dp at the default size.
        _myLocationNew = ImageVector.Builder(
            name = "MyLocationNew",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            group(clipPathData = EmptyPath) {
                // Stroke is null and its width is 0, so only the opaque black fill draws. The
                // EvenOdd rule decides which of the nested regions get painted.
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    stroke = null,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.EvenOdd
                ) {
                    // The outer contour is a circle of radius 8 about (12, 12): (13.001, 4.062)
                    // lies √(1.001² + 7.938²) ≈ 8 away. Four arms 2 units wide reach out to 2 and
                    // 22 on each axis.
                    moveTo(13.0f, 2.0f)
                    lineTo(13.001f, 4.062f)
                    curveTo(14.7632f, 4.2848f, 16.4013f, 5.0874f, 17.6572f, 6.3435f)
                    curveTo(18.9131f, 7.5996f, 19.7155f, 9.2378f, 19.938f, 11.0f)
                    horizontalLineTo(22.0f)
                    verticalLineTo(13.0f)
                    lineTo(19.938f, 13.001f)
                    curveTo(19.7153f, 14.7631f, 18.9128f, 16.401f, 17.6569f, 17.6569f)
                    curveTo(16.401f, 18.9128f, 14.7631f, 19.7153f, 13.001f, 19.938f)
                    lineTo(13.0f, 22.0f)
                    horizontalLineTo(11.0f)
                    verticalLineTo(19.938f)
                    curveTo(9.2378f, 19.7155f, 7.5996f, 18.9131f, 6.3435f, 17.6572f)
                    curveTo(5.0874f, 16.4013f, 4.2848f, 14.7632f, 4.062f, 13.001f)
                    lineTo(2.0f, 13.0f)
                    verticalLineTo(11.0f)
                    horizontalLineTo(4.062f)
                    curveTo(4.2846f, 9.2376f, 5.0871f, 7.5993f, 6.3432f, 6.3432f)
                    curveTo(7.5993f, 5.0871f, 9.2376f, 4.2846f, 11.0f, 4.062f)
                    verticalLineTo(2.0f)
                    horizontalLineTo(13.0f)
                    close()
                    // A circle of radius 6. Points between radius 6 and 8 lie inside one contour
                    // and are painted. Points inside this circle lie inside two contours and stay
                    // empty.
                    moveTo(12.0f, 6.0f)
                    curveTo(10.4087f, 6.0f, 8.8826f, 6.6321f, 7.7574f, 7.7574f)
                    curveTo(6.6321f, 8.8826f, 6.0f, 10.4087f, 6.0f, 12.0f)
                    curveTo(6.0f, 13.5913f, 6.6321f, 15.1174f, 7.7574f, 16.2426f)
                    curveTo(8.8826f, 17.3679f, 10.4087f, 18.0f, 12.0f, 18.0f)
                    curveTo(13.5913f, 18.0f, 15.1174f, 17.3679f, 16.2426f, 16.2426f)
                    curveTo(17.3679f, 15.1174f, 18.0f, 13.5913f, 18.0f, 12.0f)
                    curveTo(18.0f, 10.4087f, 17.3679f, 8.8826f, 16.2426f, 7.7574f)
                    curveTo(15.1174f, 6.6321f, 13.5913f, 6.0f, 12.0f, 6.0f)
                    close()
                    // A circle of radius 3. A point such as (12, 10), 2 units from the center,
                    // lies inside three contours, an odd count, so it is painted.
                    moveTo(12.0f, 9.0f)
                    curveTo(12.7956f, 9.0f, 13.5587f, 9.3161f, 14.1213f, 9.8787f)
                    curveTo(14.6839f, 10.4413f, 15.0f, 11.2044f, 15.0f, 12.0f)
                    curveTo(15.0f, 12.7956f, 14.6839f, 13.5587f, 14.1213f, 14.1213f)
                    curveTo(13.5587f, 14.6839f, 12.7956f, 15.0f, 12.0f, 15.0f)
                    curveTo(11.2044f, 15.0f, 10.4413f, 14.6839f, 9.8787f, 14.1213f)
                    curveTo(9.3161f, 13.5587f, 9.0f, 12.7956f, 9.0f, 12.0f)
                    curveTo(9.0f, 11.2044f, 9.3161f, 10.4413f, 9.8787f, 9.8787f)
                    curveTo(10.4413f, 9.3161f, 11.2044f, 9.0f, 12.0f, 9.0f)
                    close()
                    // A circle of radius 1. The center (12, 12) lies inside all four contours, an
                    // even count, so a hole of radius 1 stays empty.
                    moveTo(12.0f, 11.0f)
                    curveTo(11.7348f, 11.0f, 11.4804f, 11.1054f, 11.2929f, 11.2929f)
                    curveTo(11.1054f, 11.4804f, 11.0f, 11.7348f, 11.0f, 12.0f)
                    curveTo(11.0f, 12.2652f, 11.1054f, 12.5196f, 11.2929f, 12.7071f)
                    curveTo(11.4804f, 12.8946f, 11.7348f, 13.0f, 12.0f, 13.0f)
                    curveTo(12.2652f, 13.0f, 12.5196f, 12.8946f, 12.7071f, 12.7071f)
                    curveTo(12.8946f, 12.5196f, 13.0f, 12.2652f, 13.0f, 12.0f)
                    curveTo(13.0f, 11.7348f, 12.8946f, 11.4804f, 12.7071f, 11.2929f)
                    curveTo(12.5196f, 11.1054f, 12.2652f, 11.0f, 12.0f, 11.0f)
                    close()
                }
            }
        }.build()

        return _myLocationNew!!
    }
