/*
 * Builds a 24 by 24 black vector icon once and serves it as an extension property on
 * SizesStability. The getter fills a private file-level cache on the first read and returns that
 * same instance on every later read. One even-odd path draws a card outline with a cleared
 * lower-right corner, a ring in that corner, and small shapes that are filled or cut out depending
 * on how many contours enclose them.
 */
@file:JvmName("CardClockIcon")

package app.icons3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme2.SizesStability

/**
 * Null until the first read of cardClock, then the one instance that every read returns.
 */
private var __cardClock: ImageVector? = null

public val SizesStability.cardClock: ImageVector
    get() {
        // The !! is needed because a mutable top-level property cannot be smart-cast after the
        // null check.
        if (__cardClock != null) {
            return __cardClock!!
        }
        // Viewport and default size are both 24, so one path unit equals one dp at the default
        // size.
        __cardClock = Builder(name = "CardClock", defaultWidth = 24.0.dp, defaultHeight =
                24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            group {
                // With EvenOdd, a point is filled when an odd number of subpaths enclose it,
                // whatever their direction. Stroke is null, so the stroke settings draw nothing.
                path(
                    fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth =
                            0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                            4.0f, pathFillType = EvenOdd
                ) {
                    // Ring: an outer circle of radius 4.5 around (17.75, 16.75), then an inner
                    // circle of radius 3. The area inside the inner circle is enclosed twice and
                    // stays transparent.
                    moveTo(17.75f, 12.25f)
                    curveTo(18.9435f, 12.25f, 20.0881f, 12.7241f, 20.932f, 13.568f)
                    curveTo(21.7759f, 14.4119f, 22.25f, 15.5565f, 22.25f, 16.75f)
                    curveTo(22.25f, 17.9435f, 21.7759f, 19.0881f, 20.932f, 19.932f)
                    curveTo(20.0881f, 20.7759f, 18.9435f, 21.25f, 17.75f, 21.25f)
                    curveTo(16.5565f, 21.25f, 15.4119f, 20.7759f, 14.568f, 19.932f)
                    curveTo(13.7241f, 19.0881f, 13.25f, 17.9435f, 13.25f, 16.75f)
                    curveTo(13.25f, 15.5565f, 13.7241f, 14.4119f, 14.568f, 13.568f)
                    curveTo(15.4119f, 12.7241f, 16.5565f, 12.25f, 17.75f, 12.25f)
                    close()
                    moveTo(17.75f, 13.75f)
                    curveTo(16.9544f, 13.75f, 16.1913f, 14.0661f, 15.6287f, 14.6287f)
                    curveTo(15.0661f, 15.1913f, 14.75f, 15.9544f, 14.75f, 16.75f)
                    curveTo(14.75f, 17.5456f, 15.0661f, 18.3087f, 15.6287f, 18.8713f)
                    curveTo(16.1913f, 19.4339f, 16.9544f, 19.75f, 17.75f, 19.75f)
                    curveTo(18.5456f, 19.75f, 19.3087f, 19.4339f, 19.8713f, 18.8713f)
                    curveTo(20.4339f, 18.3087f, 20.75f, 17.5456f, 20.75f, 16.75f)
                    curveTo(20.75f, 15.9544f, 20.4339f, 15.1913f, 19.8713f, 14.6287f)
                    curveTo(19.3087f, 14.0661f, 18.5456f, 13.75f, 17.75f, 13.75f)
                    close()
                    // Card contour: solid from x 2 to 22 down to y 10, then only thin edges. This
                    // leaves x 4 to 20, y 10 to 17 outside it, and keeps the corner beyond x 12
                    // clear for the ring, which starts at x 13.25, y 12.25.
                    moveTo(20.0f, 3.0f)
                    curveTo(20.5046f, 2.9998f, 20.9906f, 3.1904f, 21.3605f, 3.5335f)
                    curveTo(21.7305f, 3.8766f, 21.9572f, 4.3468f, 21.995f, 4.85f)
                    lineTo(22.0f, 5.0f)
                    verticalLineTo(12.0f)
                    horizontalLineTo(20.0f)
                    verticalLineTo(10.0f)
                    horizontalLineTo(4.0f)
                    verticalLineTo(17.0f)
                    horizontalLineTo(12.0f)
                    verticalLineTo(19.0f)
                    horizontalLineTo(4.0f)
                    curveTo(3.4954f, 19.0002f, 3.0094f, 18.8096f, 2.6395f, 18.4665f)
                    curveTo(2.2695f, 18.1234f, 2.0428f, 17.6532f, 2.005f, 17.15f)
                    lineTo(2.0f, 17.0f)
                    verticalLineTo(5.0f)
                    curveTo(1.9998f, 4.4954f, 2.1904f, 4.0094f, 2.5335f, 3.6395f)
                    curveTo(2.8766f, 3.2695f, 3.3468f, 3.0428f, 3.85f, 3.005f)
                    lineTo(4.0f, 3.0f)
                    horizontalLineTo(20.0f)
                    close()
                    // This L shape lies inside both ring circles, so three enclosures make it
                    // filled.
                    moveTo(18.062f, 14.875f)
                    verticalLineTo(16.437f)
                    horizontalLineTo(19.625f)
                    verticalLineTo(17.375f)
                    horizontalLineTo(17.125f)
                    verticalLineTo(14.875f)
                    horizontalLineTo(18.063f)
                    horizontalLineTo(18.062f)
                    close()
                    // This bar, at x 6 to 10, y 12 to 14, lies outside the card contour; one
                    // enclosure makes it filled.
                    moveTo(10.0f, 12.0f)
                    verticalLineTo(14.0f)
                    horizontalLineTo(6.0f)
                    verticalLineTo(12.0f)
                    horizontalLineTo(10.0f)
                    close()
                    // This stripe lies inside the solid top band; two enclosures make it
                    // transparent.
                    moveTo(20.0f, 5.0f)
                    horizontalLineTo(4.0f)
                    verticalLineTo(8.0f)
                    horizontalLineTo(20.0f)
                    verticalLineTo(5.0f)
                    close()
                }
            }
        }.build()
        return __cardClock!!
    }
