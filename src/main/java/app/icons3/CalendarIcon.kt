/*
 * Builds a 24 by 24 black vector image of a calendar once, caches it and returns the cached copy
 * afterwards. The picture is a rounded page with two tabs on top, an empty header strip, an empty
 * body and six filled dots in two rows. The extension getter checks the file-private cache first.
 * On the first read only, it builds the image through ImageVector.Builder and stores it. Every
 * shape is a subpath of one unstroked path, and the non-zero fill rule together with each
 * subpath's tracing direction decides which areas are holes. The JvmName annotation makes Java see
 * the getter as a static method on a class named CalendarIcon.
 */
@file:JvmName("CalendarIcon")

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
 * Extension properties cannot hold state, so the getter keeps its result in the file-private
 * calendarVector below.
 */
public val SizesStability.calendar: ImageVector
    get() {
        // Fast path once built. The !! is required because Kotlin will not smart-cast a mutable
        // top-level property after a null check, since it could change between the check and the
        // read.
        if (calendarVector != null) {
            return calendarVector!!
        }
        // Maps a 24-unit viewport onto 24dp, so at default size one path unit is one dp. The
        // coordinates below stay between 2 and 22 on both axes.
        calendarVector = ImageVector.Builder(
            name = "Calendar",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // A group with no transform arguments, so the path is drawn in viewport coordinates
            // unchanged.
            group {
                // Opaque black fill with no stroke, so the stroke width, cap, join and miter
                // settings have no visible effect. The NonZero rule decides which nested subpaths
                // are cut out.
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    fillAlpha = 1f,
                    stroke = null,
                    strokeAlpha = 1f,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.NonZero
                ) {
                    // First dot: a closed loop of cubic curves approximating a circle of radius 1
                    // centred at (12, 13), starting from its bottom point. It is traced in the
                    // same direction as the page outline, which keeps it painted inside the empty
                    // body.
                    moveTo(12f, 14f)
                    curveTo(12.1978f, 14f, 12.3911f, 13.9414f, 12.5556f, 13.8315f)
                    curveTo(12.72f, 13.7216f, 12.8482f, 13.5654f, 12.9239f, 13.3827f)
                    curveTo(12.9996f, 13.2f, 13.0194f, 12.9989f, 12.9808f, 12.8049f)
                    curveTo(12.9422f, 12.6109f, 12.847f, 12.4327f, 12.7071f, 12.2929f)
                    curveTo(12.5673f, 12.153f, 12.3891f, 12.0578f, 12.1951f, 12.0192f)
                    curveTo(12.0011f, 11.9806f, 11.8f, 12.0004f, 11.6173f, 12.0761f)
                    curveTo(11.4346f, 12.1518f, 11.2784f, 12.28f, 11.1685f, 12.4444f)
                    curveTo(11.0586f, 12.6089f, 11f, 12.8022f, 11f, 13f)
                    curveTo(11f, 13.2652f, 11.1054f, 13.5196f, 11.2929f, 13.7071f)
                    curveTo(11.4804f, 13.8946f, 11.7348f, 14f, 12f, 14f)
                    close()
                    // Same dot shifted 5 units right, centred at (17, 13).
                    moveTo(17f, 14f)
                    curveTo(17.1978f, 14f, 17.3911f, 13.9414f, 17.5556f, 13.8315f)
                    curveTo(17.72f, 13.7216f, 17.8482f, 13.5654f, 17.9239f, 13.3827f)
                    curveTo(17.9996f, 13.2f, 18.0194f, 12.9989f, 17.9808f, 12.8049f)
                    curveTo(17.9422f, 12.6109f, 17.847f, 12.4327f, 17.7071f, 12.2929f)
                    curveTo(17.5673f, 12.153f, 17.3891f, 12.0578f, 17.1951f, 12.0192f)
                    curveTo(17.0011f, 11.9806f, 16.8f, 12.0004f, 16.6173f, 12.0761f)
                    curveTo(16.4346f, 12.1518f, 16.2784f, 12.28f, 16.1685f, 12.4444f)
                    curveTo(16.0586f, 12.6089f, 16f, 12.8022f, 16f, 13f)
                    curveTo(16f, 13.2652f, 16.1054f, 13.5196f, 16.2929f, 13.7071f)
                    curveTo(16.4804f, 13.8946f, 16.7348f, 14f, 17f, 14f)
                    close()
                    // Dot centred at (12, 17), 4 units below the first.
                    moveTo(12f, 18f)
                    curveTo(12.1978f, 18f, 12.3911f, 17.9414f, 12.5556f, 17.8315f)
                    curveTo(12.72f, 17.7216f, 12.8482f, 17.5654f, 12.9239f, 17.3827f)
                    curveTo(12.9996f, 17.2f, 13.0194f, 16.9989f, 12.9808f, 16.8049f)
                    curveTo(12.9422f, 16.6109f, 12.847f, 16.4327f, 12.7071f, 16.2929f)
                    curveTo(12.5673f, 16.153f, 12.3891f, 16.0578f, 12.1951f, 16.0192f)
                    curveTo(12.0011f, 15.9806f, 11.8f, 16.0004f, 11.6173f, 16.0761f)
                    curveTo(11.4346f, 16.1518f, 11.2784f, 16.28f, 11.1685f, 16.4444f)
                    curveTo(11.0586f, 16.6089f, 11f, 16.8022f, 11f, 17f)
                    curveTo(11f, 17.2652f, 11.1054f, 17.5196f, 11.2929f, 17.7071f)
                    curveTo(11.4804f, 17.8946f, 11.7348f, 18f, 12f, 18f)
                    close()
                    moveTo(17f, 18f)
                    curveTo(17.1978f, 18f, 17.3911f, 17.9414f, 17.5556f, 17.8315f)
                    curveTo(17.72f, 17.7216f, 17.8482f, 17.5654f, 17.9239f, 17.3827f)
                    curveTo(17.9996f, 17.2f, 18.0194f, 16.9989f, 17.9808f, 16.8049f)
                    curveTo(17.9422f, 16.6109f, 17.847f, 16.4327f, 17.7071f, 16.2929f)
                    curveTo(17.5673f, 16.153f, 17.3891f, 16.0578f, 17.1951f, 16.0192f)
                    curveTo(17.0011f, 15.9806f, 16.8f, 16.0004f, 16.6173f, 16.0761f)
                    curveTo(16.4346f, 16.1518f, 16.2784f, 16.28f, 16.1685f, 16.4444f)
                    curveTo(16.0586f, 16.6089f, 16f, 16.8022f, 16f, 17f)
                    curveTo(16f, 17.2652f, 16.1054f, 17.5196f, 16.2929f, 17.7071f)
                    curveTo(16.4804f, 17.8946f, 16.7348f, 18f, 17f, 18f)
                    close()
                    // Dot at (7, 13) completes the upper row at x = 7, 12 and 17.
                    moveTo(7f, 14f)
                    curveTo(7.1978f, 14f, 7.3911f, 13.9414f, 7.5556f, 13.8315f)
                    curveTo(7.72f, 13.7216f, 7.8482f, 13.5654f, 7.9239f, 13.3827f)
                    curveTo(7.9996f, 13.2f, 8.0194f, 12.9989f, 7.9808f, 12.8049f)
                    curveTo(7.9422f, 12.6109f, 7.847f, 12.4327f, 7.7071f, 12.2929f)
                    curveTo(7.5672f, 12.153f, 7.3891f, 12.0578f, 7.1951f, 12.0192f)
                    curveTo(7.0011f, 11.9806f, 6.8f, 12.0004f, 6.6173f, 12.0761f)
                    curveTo(6.4346f, 12.1518f, 6.2784f, 12.28f, 6.1685f, 12.4444f)
                    curveTo(6.0587f, 12.6089f, 6f, 12.8022f, 6f, 13f)
                    curveTo(6f, 13.2652f, 6.1054f, 13.5196f, 6.2929f, 13.7071f)
                    curveTo(6.4804f, 13.8946f, 6.7348f, 14f, 7f, 14f)
                    close()
                    // Outer page outline, traced leftward from (19, 4). Two rises between x 6 and
                    // 8 and between x 16 and 18 reach y 2 with radius-1 tops to form the tabs. The
                    // body runs from (2, 4) to (22, 22) with radius-3 corners.
                    moveTo(19f, 4f)
                    horizontalLineTo(18f)
                    verticalLineTo(3f)
                    curveTo(18f, 2.7348f, 17.8946f, 2.4804f, 17.7071f, 2.2929f)
                    curveTo(17.5196f, 2.1054f, 17.2652f, 2f, 17f, 2f)
                    curveTo(16.7348f, 2f, 16.4804f, 2.1054f, 16.2929f, 2.2929f)
                    curveTo(16.1054f, 2.4804f, 16f, 2.7348f, 16f, 3f)
                    verticalLineTo(4f)
                    horizontalLineTo(8f)
                    verticalLineTo(3f)
                    curveTo(8f, 2.7348f, 7.8946f, 2.4804f, 7.7071f, 2.2929f)
                    curveTo(7.5196f, 2.1054f, 7.2652f, 2f, 7f, 2f)
                    curveTo(6.7348f, 2f, 6.4804f, 2.1054f, 6.2929f, 2.2929f)
                    curveTo(6.1054f, 2.4804f, 6f, 2.7348f, 6f, 3f)
                    verticalLineTo(4f)
                    horizontalLineTo(5f)
                    curveTo(4.2043f, 4f, 3.4413f, 4.3161f, 2.8787f, 4.8787f)
                    curveTo(2.3161f, 5.4413f, 2f, 6.2043f, 2f, 7f)
                    verticalLineTo(19f)
                    curveTo(2f, 19.7956f, 2.3161f, 20.5587f, 2.8787f, 21.1213f)
                    curveTo(3.4413f, 21.6839f, 4.2043f, 22f, 5f, 22f)
                    horizontalLineTo(19f)
                    curveTo(19.7956f, 22f, 20.5587f, 21.6839f, 21.1213f, 21.1213f)
                    curveTo(21.6839f, 20.5587f, 22f, 19.7956f, 22f, 19f)
                    verticalLineTo(7f)
                    curveTo(22f, 6.2043f, 21.6839f, 5.4413f, 21.1213f, 4.8787f)
                    curveTo(20.5587f, 4.3161f, 19.7956f, 4f, 19f, 4f)
                    close()
                    // Body hole from (4, 10) to (20, 20) with radius-1 bottom corners, traced
                    // opposite to the outer outline. Worked example: at (12, 15) the outline adds
                    // +1 and this loop −1, for a total of 0, so the point stays empty. Inside a
                    // dot, the dot adds +1 again and the point is painted.
                    moveTo(20f, 19f)
                    curveTo(20f, 19.2652f, 19.8946f, 19.5196f, 19.7071f, 19.7071f)
                    curveTo(19.5196f, 19.8946f, 19.2652f, 20f, 19f, 20f)
                    horizontalLineTo(5f)
                    curveTo(4.7348f, 20f, 4.4804f, 19.8946f, 4.2929f, 19.7071f)
                    curveTo(4.1054f, 19.5196f, 4f, 19.2652f, 4f, 19f)
                    verticalLineTo(10f)
                    horizontalLineTo(20f)
                    verticalLineTo(19f)
                    close()
                    // Header hole from (4, 6) to (20, 8), traced like the body hole. The band
                    // between y 8 and 10 keeps winding +1 and shows as a solid divider.
                    moveTo(20f, 8f)
                    horizontalLineTo(4f)
                    verticalLineTo(7f)
                    curveTo(4f, 6.7348f, 4.1054f, 6.4804f, 4.2929f, 6.2929f)
                    curveTo(4.4804f, 6.1054f, 4.7348f, 6f, 5f, 6f)
                    horizontalLineTo(19f)
                    curveTo(19.2652f, 6f, 19.5196f, 6.1054f, 19.7071f, 6.2929f)
                    curveTo(19.8946f, 6.4804f, 20f, 6.7348f, 20f, 7f)
                    verticalLineTo(8f)
                    close()
                    // Dot at (7, 17) completes the lower row. Subpath order does not change the
                    // fill, because each one adds to the winding count on its own.
                    moveTo(7f, 18f)
                    curveTo(7.1978f, 18f, 7.3911f, 17.9414f, 7.5556f, 17.8315f)
                    curveTo(7.72f, 17.7216f, 7.8482f, 17.5654f, 7.9239f, 17.3827f)
                    curveTo(7.9996f, 17.2f, 8.0194f, 16.9989f, 7.9808f, 16.8049f)
                    curveTo(7.9422f, 16.6109f, 7.847f, 16.4327f, 7.7071f, 16.2929f)
                    curveTo(7.5672f, 16.153f, 7.3891f, 16.0578f, 7.1951f, 16.0192f)
                    curveTo(7.0011f, 15.9806f, 6.8f, 16.0004f, 6.6173f, 16.0761f)
                    curveTo(6.4346f, 16.1518f, 6.2784f, 16.28f, 6.1685f, 16.4444f)
                    curveTo(6.0587f, 16.6089f, 6f, 16.8022f, 6f, 17f)
                    curveTo(6f, 17.2652f, 6.1054f, 17.5196f, 6.2929f, 17.7071f)
                    curveTo(6.4804f, 17.8946f, 6.7348f, 18f, 7f, 18f)
                    close()
                }
            }
        }.build()
        // Returns the instance just stored; later reads take the fast path above.
        return calendarVector!!
    }

/**
 * File-private cache shared by every receiver of the property; it stays null until the first read
 * builds the image.
 */
private var calendarVector: ImageVector? = null
