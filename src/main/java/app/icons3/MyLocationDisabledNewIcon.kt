/*
 * Builds a 24×24 dp vector image on its first read, caches it in a private file-level variable and
 * returns that instance from then on. The image is one black path filled with the even-odd rule.
 * It is drawn as three subpaths: a diagonal bar joined to the lower-left half of a ring with tick
 * marks, a cut that keeps the inner disc open below the bar, and the upper-right half of the ring.
 * The receiver is not read. The JvmName annotation exposes the getter to Java as a static method
 * of MyLocationDisabledNewIcon.
 */
@file:JvmName("MyLocationDisabledNewIcon")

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

public val SizesStability.MyLocationDisabledNew: ImageVector
    get() {
        // Once the cache holds an image, the getter returns it without rebuilding.
        if (_myLocationDisabledNew != null) {
            return _myLocationDisabledNew!!
        }
        _myLocationDisabledNew = ImageVector.Builder(
            name = "MyLocationDisabledNew",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            group {
                // Even-odd filling is what makes the second subpath act as a hole inside the
                // first.
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.EvenOdd
                ) {
                    // The diagonal bar starts here. Its two start points differ by (1.414,
                    // −1.414), a length of 2, so the bar is 2 units thick and runs down to
                    // (21.192, 19.778)/(19.778, 21.192).
                    moveTo(2.808f, 4.222f)
                    lineTo(4.222f, 2.808f)
                    lineTo(21.192f, 19.778f)
                    lineTo(19.778f, 21.192f)
                    lineTo(16.905f, 18.32f)
                    // The outer ring has radius 8 about (12, 12). At x = 13 the circle gives y =
                    // 12 + √(64 − 1) ≈ 19.937, which matches 19.938, so the 2-unit-wide bottom
                    // tick meets the ring exactly.
                    curveTo(15.7732f, 19.2012f, 14.4243f, 19.7603f, 13.001f, 19.938f)
                    lineTo(13.0f, 22.0f)
                    horizontalLineTo(11.0f)
                    verticalLineTo(19.938f)
                    curveTo(9.2378f, 19.7155f, 7.5996f, 18.9131f, 6.3435f, 17.6572f)
                    curveTo(5.0874f, 16.4013f, 4.2848f, 14.7632f, 4.062f, 13.001f)
                    lineTo(2.0f, 13.0f)
                    verticalLineTo(11.0f)
                    horizontalLineTo(4.062f)
                    curveTo(4.2394f, 9.5759f, 4.7984f, 8.2263f, 5.68f, 7.094f)
                    lineTo(2.808f, 4.222f)
                    close()
                    // Inner circle of radius 6. Its chord from (15.476, 16.89) back to (7.11,
                    // 8.525) satisfies y − x ≈ 1.414, the line of the bar's lower edge. The cut
                    // therefore stops at the bar, and the bar stays solid.
                    moveTo(6.0f, 12.0f)
                    curveTo(6.0001f, 13.1012f, 6.3032f, 14.1811f, 6.8762f, 15.1215f)
                    curveTo(7.4492f, 16.0618f, 8.2699f, 16.8264f, 9.2485f, 17.3314f)
                    curveTo(10.2271f, 17.8364f, 11.3258f, 18.0623f, 12.4242f, 17.9844f)
                    curveTo(13.5226f, 17.9066f, 14.5784f, 17.528f, 15.476f, 16.89f)
                    lineTo(7.11f, 8.525f)
                    curveTo(6.3867f, 9.5392f, 5.9986f, 10.7543f, 6.0f, 12.0f)
                    close()
                    // Upper-right half of the ring with its top and right ticks. Its cut ends
                    // (17.797, 13.554) and (8.875, 4.634) both give (x − y − 1.414)/√2 ≈ 2.0, so
                    // they sit 2 units from the bar's upper edge and leave a visible gap.
                    moveTo(13.0f, 2.0f)
                    lineTo(13.001f, 4.062f)
                    curveTo(14.7632f, 4.2848f, 16.4013f, 5.0874f, 17.6572f, 6.3435f)
                    curveTo(18.9131f, 7.5996f, 19.7155f, 9.2378f, 19.938f, 11.0f)
                    horizontalLineTo(22.0f)
                    verticalLineTo(13.0f)
                    horizontalLineTo(19.938f)
                    curveTo(19.8474f, 13.731f, 19.6555f, 14.4458f, 19.368f, 15.124f)
                    lineTo(17.797f, 13.554f)
                    curveTo(18.0701f, 12.5364f, 18.0703f, 11.4649f, 17.7978f, 10.4471f)
                    curveTo(17.5253f, 9.4294f, 16.9896f, 8.5014f, 16.2446f, 7.7564f)
                    curveTo(15.4996f, 7.0114f, 14.5716f, 6.4757f, 13.5539f, 6.2032f)
                    curveTo(12.5361f, 5.9307f, 11.4646f, 5.9309f, 10.447f, 6.204f)
                    lineTo(8.875f, 4.634f)
                    curveTo(9.5533f, 4.3453f, 10.2685f, 4.1525f, 11.0f, 4.061f)
                    verticalLineTo(2.0f)
                    horizontalLineTo(13.0f)
                    close()
                }
            }
        }.build()

        // Assigned just above, so the assertion holds here.
        return _myLocationDisabledNew!!
    }

/**
 * The suppression covers the underscore naming; null means not built yet.
 */
@Suppress("ObjectPropertyName")
private var _myLocationDisabledNew: ImageVector? = null
