/*
 * Builds a 24×24 dp vector image once, caches it in a private file-level variable and returns that
 * instance on each later read. The image is one black path filled with the even-odd rule, made of
 * five subpaths. A rounded outer rectangle holds two mirrored side openings and a central capsule
 * opening, and a round dot sits inside the capsule. Because of even-odd filling, each opening is a
 * hole and the dot is filled again. The receiver is unused, and Java reaches the getter as a
 * static method of WcIcon.
 */
@file:JvmName("WcIcon")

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

public val SizesStability.Wc: ImageVector
    get() {
        // Later reads take this branch and skip the builder entirely.
        if (_wc != null) {
            return _wc!!
        }
        _wc = ImageVector.Builder(
            name = "Wc",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            group {
                // All five subpaths share this even-odd path, so nesting depth alone decides what
                // is filled. Depth 1 is solid, depth 2 is a hole and depth 3 is solid again.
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
                    moveTo(17.0f, 4.5f)
                    // The outer rectangle spans x 2 to 22 and y 4.5 to 19.5 with corner radius 5.
                    // Its control offset is 2.7614 = 0.5523 × 5, the usual cubic quarter-circle
                    // approximation.
                    curveTo(19.7614f, 4.5f, 22.0f, 6.7386f, 22.0f, 9.5f)
                    verticalLineTo(14.5f)
                    curveTo(22.0f, 17.2614f, 19.7614f, 19.5f, 17.0f, 19.5f)
                    horizontalLineTo(7.0f)
                    curveTo(4.2386f, 19.5f, 2.0f, 17.2614f, 2.0f, 14.5f)
                    verticalLineTo(9.5f)
                    curveTo(2.0f, 6.7386f, 4.2386f, 4.5f, 7.0f, 4.5f)
                    horizontalLineTo(17.0f)
                    close()
                    // Left opening, spanning x about 4 to 8. Its edge follows x = 6 for y 9 to 11,
                    // x = 4 for y 11 to 13 and x = 6 again for y 13 to 15. So x 4 to 6 stays solid
                    // in the first and third bands and opens in the middle band, leaving two
                    // 2-unit tabs.
                    moveTo(7.9998f, 6.4998f)
                    lineTo(7.0f, 6.5f)
                    curveTo(5.5134f, 6.5f, 4.2793f, 7.5813f, 4.0414f, 9.0003f)
                    lineTo(6.0f, 9.0f)
                    verticalLineTo(11.0f)
                    horizontalLineTo(4.0f)
                    verticalLineTo(13.0f)
                    horizontalLineTo(6.0f)
                    verticalLineTo(15.0f)
                    lineTo(4.0416f, 15.0007f)
                    curveTo(4.2704f, 16.3627f, 5.4171f, 17.4134f, 6.8237f, 17.4949f)
                    lineTo(7.0f, 17.5f)
                    lineTo(8.0005f, 17.5012f)
                    curveTo(7.3723f, 16.6653f, 7.0f, 15.6261f, 7.0f, 14.5f)
                    verticalLineTo(9.5f)
                    curveTo(7.0f, 8.3743f, 7.372f, 7.3355f, 7.9998f, 6.4998f)
                    close()
                    // Central capsule opening: x 9 to 15, y 6.5 to 17.5, with end radius 3. At y
                    // 9.5 the left opening's right edge is at x 7 and the capsule starts at x 9,
                    // leaving a 2-unit solid wall. The right side mirrors this between x 15 and
                    // 17.
                    moveTo(12.0f, 6.5f)
                    curveTo(10.4023f, 6.5f, 9.0963f, 7.7489f, 9.0051f, 9.3237f)
                    lineTo(9.0f, 9.5f)
                    verticalLineTo(14.5f)
                    curveTo(9.0f, 16.1569f, 10.3431f, 17.5f, 12.0f, 17.5f)
                    curveTo(13.5977f, 17.5f, 14.9037f, 16.2511f, 14.9949f, 14.6763f)
                    lineTo(15.0f, 14.5f)
                    verticalLineTo(9.5f)
                    curveTo(15.0f, 7.8432f, 13.6569f, 6.5f, 12.0f, 6.5f)
                    close()
                    // Mirror of the left opening about x = 12. For example, 16.0002 = 24 − 7.9998
                    // and 19.9586 ≈ 24 − 4.0414, so the right tabs match the left ones.
                    moveTo(17.0f, 6.5f)
                    lineTo(16.0002f, 6.4998f)
                    curveTo(16.628f, 7.3355f, 17.0f, 8.3743f, 17.0f, 9.5f)
                    verticalLineTo(14.5f)
                    curveTo(17.0f, 15.6261f, 16.6277f, 16.6653f, 15.9995f, 17.5012f)
                    lineTo(17.0f, 17.5f)
                    curveTo(18.4863f, 17.5f, 19.7201f, 16.4192f, 19.9584f, 15.0007f)
                    lineTo(18.0f, 15.0f)
                    verticalLineTo(13.0f)
                    horizontalLineTo(20.0f)
                    verticalLineTo(11.0f)
                    horizontalLineTo(18.0f)
                    verticalLineTo(9.0f)
                    lineTo(19.9586f, 9.0003f)
                    curveTo(19.7301f, 7.6378f, 18.5833f, 6.5866f, 17.1763f, 6.5051f)
                    lineTo(17.0f, 6.5f)
                    close()
                    // A circle of radius 2 centred at (12, 9.5) inside the capsule opening. It is
                    // nested in the outer contour and the capsule, so a ray from it crosses three
                    // contours. The odd count makes even-odd fill it.
                    moveTo(12.0f, 7.5f)
                    curveTo(13.1046f, 7.5f, 14.0f, 8.3954f, 14.0f, 9.5f)
                    curveTo(14.0f, 10.6046f, 13.1046f, 11.5f, 12.0f, 11.5f)
                    curveTo(10.8954f, 11.5f, 10.0f, 10.6046f, 10.0f, 9.5f)
                    curveTo(10.0f, 8.3954f, 10.8954f, 7.5f, 12.0f, 7.5f)
                    close()
                }
            }
        }.build()

        // Assigned above, so the assertion holds on this path.
        return _wc!!
    }

/**
 * Suppresses the underscore naming inspection; null marks the image as not built.
 */
@Suppress("ObjectPropertyName")
private var _wc: ImageVector? = null
