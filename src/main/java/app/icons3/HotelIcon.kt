/*
 * Builds a 24×24 black vector icon once, on the first read of the hotel property, and caches it in
 * a file-private variable that every later read returns. The single path uses non-zero filling, so
 * whether an inner subpath shows as a hole or as solid depends on the direction it is drawn
 * relative to the subpath enclosing it. The path draws four small rounded bars, an outline of a
 * tall rectangle on a wider base strip, a small rectangle, and an inner cutout that leaves a frame
 * around that rectangle.
 */
@file:JvmName("HotelIcon")

package app.icons3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.EmptyPath
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme2.SizesStability

/**
 * File-private and shared by all receivers, since the getter never reads its receiver.
 */
private var cachedIcon: ImageVector? = null

val SizesStability.hotel: ImageVector
    get() {
        // The !! is needed because a top-level var cannot be smart-cast after the null check.
        if (cachedIcon != null) {
            return cachedIcon!!
        }
        cachedIcon = ImageVector.Builder(
            name = "Hotel",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            group(
                clipPathData = EmptyPath
            ) {
                // Non-zero filling adds +1 or -1 for each enclosing subpath according to its
                // direction, and paints any non-zero total. Counting the outline's direction as
                // +1: at (7, 5) the outline gives +1 and the cutout -1, total 0, so it is clear.
                // At (14.5, 7) a bar adds +1 again, total 1, so it is painted.
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    pathFillType = PathFillType.NonZero
                ) {
                    // Bar from x 13 to 16 and y 6 to 8, with half-round ends of radius 1 centred
                    // at (15, 7) and (14, 7). Its bottom runs left to right and its top right to
                    // left, the same sense as the outline, which is why it restores a count of 1
                    // inside the cleared interior.
                    moveTo(14f, 8f)
                    horizontalLineTo(15f)
                    curveTo(15.2652f, 8f, 15.5196f, 7.8946f, 15.7071f, 7.7071f)
                    curveTo(15.8946f, 7.5196f, 16f, 7.2652f, 16f, 7f)
                    curveTo(16f, 6.7348f, 15.8946f, 6.4804f, 15.7071f, 6.2929f)
                    curveTo(15.5196f, 6.1054f, 15.2652f, 6f, 15f, 6f)
                    horizontalLineTo(14f)
                    curveTo(13.7348f, 6f, 13.4804f, 6.1054f, 13.2929f, 6.2929f)
                    curveTo(13.1054f, 6.4804f, 13f, 6.7348f, 13f, 7f)
                    curveTo(13f, 7.2652f, 13.1054f, 7.5196f, 13.2929f, 7.7071f)
                    curveTo(13.4804f, 7.8946f, 13.7348f, 8f, 14f, 8f)
                    close()

                    // Same bar moved down 4 units.
                    moveTo(14f, 12f)
                    horizontalLineTo(15f)
                    curveTo(15.2652f, 12f, 15.5196f, 11.8946f, 15.7071f, 11.7071f)
                    curveTo(15.8946f, 11.5196f, 16f, 11.2652f, 16f, 11f)
                    curveTo(16f, 10.7348f, 15.8946f, 10.4804f, 15.7071f, 10.2929f)
                    curveTo(15.5196f, 10.1054f, 15.2652f, 10f, 15f, 10f)
                    horizontalLineTo(14f)
                    curveTo(13.7348f, 10f, 13.4804f, 10.1054f, 13.2929f, 10.2929f)
                    curveTo(13.1054f, 10.4804f, 13f, 10.7348f, 13f, 11f)
                    curveTo(13f, 11.2652f, 13.1054f, 11.5196f, 13.2929f, 11.7071f)
                    curveTo(13.4804f, 11.8946f, 13.7348f, 12f, 14f, 12f)
                    close()

                    // Same bar moved 5 units left.
                    moveTo(9f, 8f)
                    horizontalLineTo(10f)
                    curveTo(10.2652f, 8f, 10.5196f, 7.8946f, 10.7071f, 7.7071f)
                    curveTo(10.8946f, 7.5196f, 11f, 7.2652f, 11f, 7f)
                    curveTo(11f, 6.7348f, 10.8946f, 6.4804f, 10.7071f, 6.2929f)
                    curveTo(10.5196f, 6.1054f, 10.2652f, 6f, 10f, 6f)
                    horizontalLineTo(9f)
                    curveTo(8.7348f, 6f, 8.4804f, 6.1054f, 8.2929f, 6.2929f)
                    curveTo(8.1054f, 6.4804f, 8f, 6.7348f, 8f, 7f)
                    curveTo(8f, 7.2652f, 8.1054f, 7.5196f, 8.2929f, 7.7071f)
                    curveTo(8.4804f, 7.8946f, 8.7348f, 8f, 9f, 8f)
                    close()

                    // Left bar moved down 4 units.
                    moveTo(9f, 12f)
                    horizontalLineTo(10f)
                    curveTo(10.2652f, 12f, 10.5196f, 11.8946f, 10.7071f, 11.7071f)
                    curveTo(10.8946f, 11.5196f, 11f, 11.2652f, 11f, 11f)
                    curveTo(11f, 10.7348f, 10.8946f, 10.4804f, 10.7071f, 10.2929f)
                    curveTo(10.5196f, 10.1054f, 10.2652f, 10f, 10f, 10f)
                    horizontalLineTo(9f)
                    curveTo(8.7348f, 10f, 8.4804f, 10.1054f, 8.2929f, 10.2929f)
                    curveTo(8.1054f, 10.4804f, 8f, 10.7348f, 8f, 11f)
                    curveTo(8f, 11.2652f, 8.1054f, 11.5196f, 8.2929f, 11.7071f)
                    curveTo(8.4804f, 11.8946f, 8.7348f, 12f, 9f, 12f)
                    close()

                    // Outline of a rectangle from x 4 to 20 and y 2 to 20 with radius-1 top
                    // corners, merged with a base strip from x 2 to 22 and y 20 to 22 whose ends
                    // are half circles of radius 1. Its top edge runs right to left, which sets
                    // the +1 direction.
                    moveTo(21f, 20f)
                    horizontalLineTo(20f)
                    verticalLineTo(3f)
                    curveTo(20f, 2.7348f, 19.8946f, 2.4804f, 19.7071f, 2.2929f)
                    curveTo(19.5196f, 2.1054f, 19.2652f, 2f, 19f, 2f)
                    horizontalLineTo(5f)
                    curveTo(4.7348f, 2f, 4.4804f, 2.1054f, 4.2929f, 2.2929f)
                    curveTo(4.1054f, 2.4804f, 4f, 2.7348f, 4f, 3f)
                    verticalLineTo(20f)
                    horizontalLineTo(3f)
                    curveTo(2.7348f, 20f, 2.4804f, 20.1054f, 2.2929f, 20.2929f)
                    curveTo(2.1054f, 20.4804f, 2f, 20.7348f, 2f, 21f)
                    curveTo(2f, 21.2652f, 2.1054f, 21.5196f, 2.2929f, 21.7071f)
                    curveTo(2.4804f, 21.8946f, 2.7348f, 22f, 3f, 22f)
                    horizontalLineTo(21f)
                    curveTo(21.2652f, 22f, 21.5196f, 21.8946f, 21.7071f, 21.7071f)
                    curveTo(21.8946f, 21.5196f, 22f, 21.2652f, 22f, 21f)
                    curveTo(22f, 20.7348f, 21.8946f, 20.4804f, 21.7071f, 20.2929f)
                    curveTo(21.5196f, 20.1054f, 21.2652f, 20f, 21f, 20f)
                    close()

                    // Rectangle from x 11 to 13 and y 16 to 20, traced against the outline's
                    // sense. It lies in the notch the cutout leaves at count 1, so there it drops
                    // to 0 and shows as an opening.
                    moveTo(13f, 20f)
                    horizontalLineTo(11f)
                    verticalLineTo(16f)
                    horizontalLineTo(13f)
                    verticalLineTo(20f)
                    close()

                    // Cutout from x 6 to 18 and y 4 to 20, traced against the outline's sense, so
                    // its inside counts 0. It leaves out a notch from x 9 to 15, from y 14 down,
                    // with radius-1 top corners; the notch stays at count 1 and forms the frame
                    // around the rectangle above.
                    moveTo(18f, 20f)
                    horizontalLineTo(15f)
                    verticalLineTo(15f)
                    curveTo(15f, 14.7348f, 14.8946f, 14.4804f, 14.7071f, 14.2929f)
                    curveTo(14.5196f, 14.1054f, 14.2652f, 14f, 14f, 14f)
                    horizontalLineTo(10f)
                    curveTo(9.7348f, 14f, 9.4804f, 14.1054f, 9.2929f, 14.2929f)
                    curveTo(9.1054f, 14.4804f, 9f, 14.7348f, 9f, 15f)
                    verticalLineTo(20f)
                    horizontalLineTo(6f)
                    verticalLineTo(4f)
                    horizontalLineTo(18f)
                    verticalLineTo(20f)
                    close()
                }
            }
        }.build()

        // Reached only after the assignment, so this returns the instance just built.
        return cachedIcon!!
    }
