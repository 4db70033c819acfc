/*
 * Lazily builds a 24 by 24 vector of three equal black circles stacked on x = 12 and keeps it in a
 * file-private variable, so only the first read constructs the path. The getter ignores its
 * receiver, so every ShapesStability value gets the same cached ImageVector. The circles are three
 * closed subpaths of one path inside a single group, drawn bottom, top, then middle. They do not
 * overlap, so the NonZero rule fills them just as EvenOdd would.
 */
@file:JvmName("More2IconKt")

package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathData
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.unit.dp
import app.theme2.ShapesStability

val ShapesStability.more2: ImageVector
    get() {
        // Returns the vector that an earlier read built. This null check is all that stops the
        // path from being rebuilt.
        if (more2Icon != null) {
            return more2Icon!!
        }

        more2Icon = ImageVector.Builder(
            name = "More2Fill24px",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // group() without arguments keeps the library defaults of no rotation, scaling or
            // translation, so the coordinates below map straight onto the 24-unit viewport.
            group {
                addPath(
                    pathData = PathData {
                        // Bottom part
                        moveTo(x = 9.75f, y = 18.75f)
                        // Each circle is four cubic curves, one per quarter, here with radius 2.25
                        // about (12, 18.75). The control offset 1.2375 equals 0.55 × 2.25, the
                        // usual factor for approximating a quarter circle with one Bézier.
                        curveTo(
                            x1 = 9.75f,
                            y1 = 19.9875f,
                            x2 = 10.7625f,
                            y2 = 21.0f,
                            x3 = 12.0f,
                            y3 = 21.0f
                        )
                        curveTo(
                            x1 = 13.2375f,
                            y1 = 21.0f,
                            x2 = 14.25f,
                            y2 = 19.9875f,
                            x3 = 14.25f,
                            y3 = 18.75f
                        )
                        curveTo(
                            x1 = 14.25f,
                            y1 = 17.5125f,
                            x2 = 13.2375f,
                            y2 = 16.5f,
                            x3 = 12.0f,
                            y3 = 16.5f
                        )
                        curveTo(
                            x1 = 10.7625f,
                            y1 = 16.5f,
                            x2 = 9.75f,
                            y2 = 17.5125f,
                            x3 = 9.75f,
                            y3 = 18.75f
                        )
                        close()
                        // Top part
                        moveTo(x = 9.75f, y = 5.25f)
                        curveTo(
                            x1 = 9.75f,
                            y1 = 6.4875f,
                            x2 = 10.7625f,
                            y2 = 7.5f,
                            x3 = 12.0f,
                            y3 = 7.5f
                        )
                        curveTo(
                            x1 = 13.2375f,
                            y1 = 7.5f,
                            x2 = 14.25f,
                            y2 = 6.4875f,
                            x3 = 14.25f,
                            y3 = 5.25f
                        )
                        curveTo(
                            x1 = 14.25f,
                            y1 = 4.0125f,
                            x2 = 13.2375f,
                            y2 = 3.0f,
                            x3 = 12.0f,
                            y3 = 3.0f
                        )
                        curveTo(
                            x1 = 10.7625f,
                            y1 = 3.0f,
                            x2 = 9.75f,
                            y2 = 4.0125f,
                            x3 = 9.75f,
                            y3 = 5.25f
                        )
                        close()
                        // Middle part
                        moveTo(x = 9.75f, y = 12.0f)
                        curveTo(
                            x1 = 9.75f,
                            y1 = 13.2375f,
                            x2 = 10.7625f,
                            y2 = 14.25f,
                            x3 = 12.0f,
                            y3 = 14.25f
                        )
                        curveTo(
                            x1 = 13.2375f,
                            y1 = 14.25f,
                            x2 = 14.25f,
                            y2 = 13.2375f,
                            x3 = 14.25f,
                            y3 = 12.0f
                        )
                        curveTo(x1 = 14.25f, y1 = 10.7625f, x2 = 13.2375f, y2 = 9.75f, x3 = 12.0f, y3 = 9.75f)
                        curveTo(x1 = 10.7625f, y1 = 9.75f, x2 = 9.75f, y2 = 10.7625f, x3 = 9.75f, y3 = 12.0f)
                        close()
                    },
                    pathFillType = PathFillType.NonZero,
                    fill = SolidColor(Color(0xFF000000))
                )
            }
        }.build()

        // Reads back the value assigned just above, so the non-null assertion holds on this path.
        return more2Icon!!
    }

/**
 * Cache shared by all reads of more2. It stays null until the first access.
 */
private var more2Icon: ImageVector? = null
