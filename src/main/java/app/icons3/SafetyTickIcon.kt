/*
 * Builds a 24×24 dp vector image once, caches it in a private file-level variable and returns the
 * cached instance on later reads. The image is two black paths drawn in order inside one group.
 * The first is a tick-shaped polygon filled with the non-zero rule. The second is an outer badge
 * contour with an inner contour that even-odd filling turns into a 2-unit outline. The receiver is
 * unused, and Java sees the getter as a static method of SafetyTickIcon.
 */
@file:JvmName("SafetyTickIcon")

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

public val SizesStability.SafetyTick: ImageVector
    get() {
        // The cache field's name differs from the property name, but both refer to this one image.
        if (_safetyTick24px != null) {
            return _safetyTick24px!!
        }
        _safetyTick24px = ImageVector.Builder(
            name = "Safety-tick24px",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            group {
                // The tick is a single simple polygon, so the non-zero rule fills its whole
                // interior. The edge from (7.4, 12) to (8.81, 10.59) has length √(1.41² × 2) ≈
                // 1.99, which makes each stroke of the tick about 2 units thick.
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero
                ) {
                    moveTo(7.4f, 12.0f)
                    lineTo(10.94f, 15.54f)
                    lineTo(16.58f, 9.88f)
                    lineTo(15.17f, 8.47f)
                    lineTo(10.93f, 12.71f)
                    lineTo(8.81f, 10.59f)
                    lineTo(7.4f, 12.0f)
                    close()
                }
                // A separate path with its own fill rule, so its holes do not interact with the
                // tick above; both paths are painted in the same black.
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
                    // Outer contour: the top curves from (12, 2) to corners at (4, 4) and (20, 4).
                    // The sides run straight down to y 14.09 and then curve into a point at (12,
                    // 22).
                    moveTo(12.0f, 2.0f)
                    curveTo(16.0f, 2.0f, 20.0f, 4.0f, 20.0f, 4.0f)
                    verticalLineTo(14.09f)
                    curveTo(20.0f, 18.0f, 15.17f, 21.0f, 12.0f, 22.0f)
                    curveTo(8.81f, 21.0f, 4.0f, 18.0f, 4.0f, 14.09f)
                    verticalLineTo(4.0f)
                    curveTo(4.0f, 4.0f, 8.0f, 2.0f, 12.0f, 2.0f)
                    close()
                    // The inner contour sits at x 6 and 18 against 4 and 20 outside, and its top
                    // is at y 4 against 2. Even-odd therefore leaves a band about 2 units wide.
                    // The tick lies inside this opening.
                    moveTo(15.8931f, 17.6126f)
                    curveTo(14.7116f, 18.6174f, 13.2501f, 19.408f, 11.9981f, 19.8836f)
                    curveTo(10.7409f, 19.4084f, 9.2799f, 18.618f, 8.1005f, 17.6136f)
                    curveTo(6.6941f, 16.4158f, 6.0f, 15.1942f, 6.0f, 14.09f)
                    verticalLineTo(5.3098f)
                    curveTo(6.3234f, 5.1818f, 6.7057f, 5.0396f, 7.1325f, 4.8974f)
                    curveTo(8.5326f, 4.4306f, 10.3025f, 4.0f, 12.0f, 4.0f)
                    curveTo(13.6975f, 4.0f, 15.4674f, 4.4306f, 16.8675f, 4.8974f)
                    curveTo(17.2943f, 5.0396f, 17.6766f, 5.1818f, 18.0f, 5.3098f)
                    verticalLineTo(14.09f)
                    curveTo(18.0f, 15.1913f, 17.3042f, 16.4127f, 15.8931f, 17.6126f)
                    close()
                }
            }
        }.build()

        // Set just above, so the assertion holds.
        return _safetyTick24px!!
    }

/**
 * The suppression covers the underscore name; null means the image is still to be built.
 */
@Suppress("ObjectPropertyName")
private var _safetyTick24px: ImageVector? = null
