/*
 * Builds a 24×24 icon of two nested arc bands above a wedge as an ImageVector the first time
 * wifiOn is read, then keeps it in a file-private variable for later reads. Inside the builder, a
 * group is opened and one path holding three separate contours is added. The group is then popped,
 * and build() produces the vector that the also block caches.
 */
@file:JvmName("WifiOnIcon")

package app.icons3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import app.theme2.SizesStability

/**
 * Null until the getter's first build. After that, the elvis branch returns it.
 */
@Suppress("ObjectPropertyName")
private var wifiOnIcon: ImageVector? = null

val SizesStability.wifiOn: ImageVector
    get() = wifiOnIcon ?: ImageVector
        .Builder(
            name = "WifiOn",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        )
        .run {
            // Opens an untransformed group for the path. clearGroup below pops it before build(),
            // which keeps the push and pop balanced.
            addGroup()
            addPath(
                pathData = PathBuilder()
                    .run {
                        // This is the inner arc band. Its outer edge curves from (5.54,12.67) up
                        // through (12,10) to (18.46,12.71), and its inner edge returns through
                        // (12,12.65). The final verticalLineTo is a 0.001-unit step before
                        // close().
                        moveTo(7.396f, 14.563f)
                        lineTo(5.542f, 12.667f)
                        curveTo(6.3717f, 11.8404f, 7.3511f, 11.1793f, 8.428f, 10.719f)
                        curveTo(9.53f, 10.24f, 10.722f, 10.0f, 12.0f, 10.0f)
                        curveTo(13.278f, 10.0f, 14.469f, 10.243f, 15.573f, 10.73f)
                        curveTo(16.6522f, 11.1989f, 17.6316f, 11.8703f, 18.458f, 12.708f)
                        lineTo(16.604f, 14.562f)
                        curveTo(16.001f, 13.9705f, 15.2951f, 13.494f, 14.521f, 13.156f)
                        curveTo(13.7253f, 12.8123f, 12.8667f, 12.6386f, 12.0f, 12.646f)
                        curveTo(11.097f, 12.646f, 10.257f, 12.816f, 9.48f, 13.156f)
                        curveTo(8.701f, 13.496f, 8.007f, 13.966f, 7.396f, 14.562f)
                        verticalLineTo(14.563f)
                        close()
                        // The outer arc band is built the same way. Its outer edge peaks at (12,5)
                        // and its inner edge at (12,7.65). The band is about 2.6 units thick at
                        // its ends, measured along the diagonal from (2,9.17) to (3.85,11.02).
                        moveTo(3.854f, 11.02f)
                        lineTo(2.0f, 9.167f)
                        curveTo(3.2775f, 7.8615f, 4.7999f, 6.8206f, 6.48f, 6.104f)
                        curveTo(8.186f, 5.368f, 10.027f, 5.0f, 12.0f, 5.0f)
                        curveTo(13.972f, 5.0f, 15.813f, 5.368f, 17.52f, 6.104f)
                        curveTo(19.2001f, 6.8206f, 20.7225f, 7.8615f, 22.0f, 9.167f)
                        lineTo(20.146f, 11.021f)
                        curveTo(19.0862f, 9.9716f, 17.839f, 9.1304f, 16.469f, 8.541f)
                        curveTo(15.087f, 7.944f, 13.597f, 7.646f, 12.0f, 7.646f)
                        curveTo(10.403f, 7.646f, 8.913f, 7.944f, 7.532f, 8.542f)
                        curveTo(6.1617f, 9.1309f, 4.9141f, 9.9718f, 3.854f, 11.021f)
                        verticalLineTo(11.02f)
                        close()
                        // This is the wedge below the bands, with its point at (12,19.17) and a
                        // curved top through (12,15) between (9.06,16.21) and (14.94,16.21). None
                        // of the three contours overlap, so EvenOdd fills each one exactly as
                        // NonZero would.
                        moveTo(12.0f, 19.167f)
                        lineTo(14.938f, 16.208f)
                        curveTo(14.5608f, 15.8319f, 14.1151f, 15.5315f, 13.625f, 15.323f)
                        curveTo(13.1112f, 15.1051f, 12.5581f, 14.9951f, 12.0f, 15.0f)
                        curveTo(11.442f, 14.9948f, 10.8889f, 15.1044f, 10.375f, 15.322f)
                        curveTo(9.875f, 15.538f, 9.437f, 15.833f, 9.062f, 16.208f)
                        lineTo(12.0f, 19.167f)
                        close()
                    }
                    .nodes,
                pathFillType = PathFillType.EvenOdd,
                fill = SolidColor(Color.Black)
            )
            clearGroup()
            build()
        }
        .also {
            wifiOnIcon = it
        }
