/*
 * Builds a 24 by 24 headphone icon once, on first read of this ShapesStability extension property,
 * and caches it in a file-private field for later reads. The shape is a single closed outline
 * covering the band, both ear pieces and a cord ending in a pill-shaped piece. It is filled with
 * Color(0xFF535454), opaque by its FF alpha byte, and is never stroked.
 */
@file:JvmName("HeadphoneFillIcon")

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
 * Stays null until the getter below first builds and stores the icon.
 */
private var _cachedHeadphoneFillIcon: ImageVector? = null

val ShapesStability.Headphone: ImageVector
    get() {
        // Returns the cached instance, so every read after the first skips the builder.
        if (_cachedHeadphoneFillIcon != null) {
            return _cachedHeadphoneFillIcon!!
        }
        _cachedHeadphoneFillIcon = ImageVector.Builder(
            name = "Headphone-fill",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            path(
                fill = SolidColor(Color(0xFF535454)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // The band's outer edge is an arc of radius 8 around (12,10), from (12,2) to the
                // right side. The inner edge, traced back later from (18,10) to (6,10), has radius
                // 6, so the band is 2 units thick.
                moveTo(12f, 2f)
                curveTo(16.3349f, 2f, 19.8645f, 5.4478f, 19.9962f, 9.7508f)
                lineTo(20.0012f, 10.1714f)
                curveTo(20.4206f, 10.3198f, 20.8033f, 10.5606f, 21.1213f, 10.8787f)
                curveTo(21.5654f, 11.3227f, 21.8605f, 11.8947f, 21.9636f, 12.5512f)
                lineTo(21.9908f, 12.7731f)
                lineTo(22f, 13f)
                verticalLineTo(15f)
                curveTo(22f, 15.8056f, 21.6796f, 16.563f, 21.1213f, 17.1213f)
                curveTo(20.6773f, 17.5654f, 20.1053f, 17.8605f, 19.4488f, 17.9636f)
                lineTo(19.2269f, 17.9908f)
                lineTo(19f, 18f)
                lineTo(17.8738f, 18.0006f)
                // The cord leaves the right ear piece with its outer edge at y 21; its inner edge
                // at y 19 comes back later, making the cord 2 units tall.
                curveTo(17.4455f, 19.6636f, 15.9747f, 20.9079f, 14.1996f, 20.9951f)
                lineTo(14f, 21f)
                horizontalLineTo(13.333f)
                // The short diagonals between x 13.333 and 13 widen the 2-unit cord into the
                // 3-unit-tall pill spanning y 18.5 to 21.5. The pill's left end is a half-circle
                // of radius 1.5 around (11.5,20).
                lineTo(13f, 21.5f)
                horizontalLineTo(11.5f)
                curveTo(10.6716f, 21.5f, 10f, 20.8284f, 10f, 20f)
                curveTo(10f, 19.1716f, 10.6716f, 18.5f, 11.5f, 18.5f)
                horizontalLineTo(13f)
                lineTo(13.333f, 19f)
                horizontalLineTo(14f)
                curveTo(15.0544f, 19f, 15.9182f, 18.1841f, 15.9945f, 17.1493f)
                lineTo(16f, 17f)
                verticalLineTo(10f)
                horizontalLineTo(18f)
                curveTo(18f, 6.6863f, 15.3137f, 4f, 12f, 4f)
                curveTo(8.7616f, 4f, 6.1224f, 6.5656f, 6.0041f, 9.7751f)
                lineTo(6f, 10f)
                horizontalLineTo(8f)
                verticalLineTo(18f)
                horizontalLineTo(5f)
                curveTo(4.1944f, 18f, 3.437f, 17.6797f, 2.8787f, 17.1213f)
                curveTo(2.4346f, 16.6773f, 2.1395f, 16.1053f, 2.0364f, 15.4488f)
                lineTo(2.0092f, 15.2269f)
                lineTo(2f, 15f)
                verticalLineTo(13f)
                curveTo(2f, 12.1944f, 2.3203f, 11.437f, 2.8787f, 10.8787f)
                curveTo(3.1933f, 10.5641f, 3.5721f, 10.3243f, 3.9997f, 10.1745f)
                lineTo(4f, 10f)
                curveTo(4f, 5.5817f, 7.5817f, 2f, 12f, 2f)
                close()
            }
        }.build()
        // The field was assigned just above, so this assertion cannot fail.
        return _cachedHeadphoneFillIcon!!
    }
