/*
 * Builds a 24×24 filled calendar glyph as a Compose ImageVector and hands it out through an
 * extension property on ShapesStability. The getter builds the vector on first access, stores it
 * in a file-private field and returns that same instance on every later call. The drawing is two
 * opaque black paths: a header strip with two binding tabs, and a body panel with six round dots
 * cut out of it. A 2-unit empty band between y=8 and y=10 separates header and body.
 */
@file:JvmName("CalendarIconKt")

package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme2.ShapesStability

/**
 * Cache for the built vector; it stays null until the getter first runs and is then never reset.
 */
private var calendarIcon: ImageVector? = null

@Suppress("ObjectPropertyName")
val ShapesStability.calendar: ImageVector
    get() {
        // Later calls return the cached instance without rebuilding the paths.
        if (calendarIcon != null) return calendarIcon!!
        // Default size and viewport are both 24, so one path unit maps to one dp at the default
        // size.
        calendarIcon = ImageVector.Builder(
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
            autoMirror = false,
            name = "CalendarFill",
        ).apply {
            group {
                // Header contour as one closed outline: a bar spanning x 2..22 and y 4..8 with
                // rounded top corners, plus two tabs rising to y=2.
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    pathFillType = PathFillType.NonZero,
                ) {
                    moveTo(18f, 4f)
                    horizontalLineTo(19f)
                    curveTo(19.7956f, 4f, 20.5587f, 4.3161f, 21.1213f, 4.8787f)
                    curveTo(21.6839f, 5.4413f, 22f, 6.2043f, 22f, 7f)
                    verticalLineTo(8f)
                    horizontalLineTo(2f)
                    verticalLineTo(7f)
                    curveTo(2f, 6.2043f, 2.3161f, 5.4413f, 2.8787f, 4.8787f)
                    curveTo(3.4413f, 4.3161f, 4.2043f, 4f, 5f, 4f)
                    horizontalLineTo(6f)
                    verticalLineTo(3f)
                    curveTo(6f, 2.7348f, 6.1054f, 2.4804f, 6.2929f, 2.2929f)
                    curveTo(6.4804f, 2.1054f, 6.7348f, 2f, 7f, 2f)
                    curveTo(7.2652f, 2f, 7.5196f, 2.1054f, 7.7071f, 2.2929f)
                    curveTo(7.8946f, 2.4804f, 8f, 2.7348f, 8f, 3f)
                    verticalLineTo(4f)
                    horizontalLineTo(16f)
                    verticalLineTo(3f)
                    curveTo(16f, 2.7348f, 16.1054f, 2.4804f, 16.2929f, 2.2929f)
                    curveTo(16.4804f, 2.1054f, 16.7348f, 2f, 17f, 2f)
                    curveTo(17.2652f, 2f, 17.5196f, 2.1054f, 17.7071f, 2.2929f)
                    curveTo(17.8946f, 2.4804f, 18f, 2.7348f, 18f, 3f)
                    verticalLineTo(4f)
                    close()
                }
                // EvenOdd is needed here because the dot contours lie inside the body outline;
                // each dot is crossed twice, so it renders as a transparent hole rather than being
                // filled.
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    pathFillType = PathFillType.EvenOdd,
                ) {
                    // Body spans x 2..22 and y 10..22, with bottom corners of radius 3 built the
                    // same way as the header's top corners.
                    moveTo(2f, 10f)
                    horizontalLineTo(22f)
                    verticalLineTo(19f)
                    curveTo(22f, 19.7956f, 21.6839f, 20.5587f, 21.1213f, 21.1213f)
                    curveTo(20.5587f, 21.6839f, 19.7956f, 22f, 19f, 22f)
                    horizontalLineTo(5f)
                    curveTo(4.2043f, 22f, 3.4413f, 21.6839f, 2.8787f, 21.1213f)
                    curveTo(2.3161f, 20.5587f, 2f, 19.7956f, 2f, 19f)
                    verticalLineTo(10f)
                    close()
                    // First of six dots of radius about 1, laid out in two rows at y≈13 and y≈17
                    // and three columns at x≈7, 12 and 17; for example, this one runs from x=11 to
                    // about 13.0025 and is centred near (12,13).
                    moveTo(11f, 13.0006f)
                    curveTo(11.0003f, 12.4479f, 11.4485f, 12f, 12.0013f, 12f)
                    curveTo(12.5542f, 12f, 13.0025f, 12.4483f, 13.0025f, 13.0013f)
                    curveTo(13.0025f, 13.5542f, 12.5542f, 14.0025f, 12.0013f, 14.0025f)
                    curveTo(11.4483f, 14.0025f, 11f, 13.5536f, 11f, 13.0006f)
                    curveTo(11f, 13.0004f, 11f, 13.0008f, 11f, 13.0006f)
                    close()
                    moveTo(16f, 13.0006f)
                    curveTo(16f, 13.0004f, 16f, 13.0008f, 16f, 13.0006f)
                    curveTo(16f, 13.5536f, 16.4483f, 14.0025f, 17.0013f, 14.0025f)
                    curveTo(17.5542f, 14.0025f, 18.0025f, 13.5542f, 18.0025f, 13.0013f)
                    curveTo(18.0025f, 12.4483f, 17.5542f, 12f, 17.0013f, 12f)
                    curveTo(17.0013f, 12f, 17.0012f, 12f, 17.0013f, 12f)
                    curveTo(16.4485f, 12f, 16.0003f, 12.448f, 16f, 13.0006f)
                    close()
                    moveTo(11f, 17.0006f)
                    curveTo(11.0003f, 16.4479f, 11.4485f, 16f, 12.0013f, 16f)
                    curveTo(12.5542f, 16f, 13.0025f, 16.4483f, 13.0025f, 17.0013f)
                    curveTo(13.0025f, 17.5542f, 12.5542f, 18.0025f, 12.0013f, 18.0025f)
                    curveTo(11.4483f, 18.0025f, 11f, 17.5536f, 11f, 17.0006f)
                    curveTo(11f, 17.0004f, 11f, 17.0008f, 11f, 17.0006f)
                    close()
                    moveTo(16f, 17.0006f)
                    curveTo(16.0003f, 16.4479f, 16.4485f, 16f, 17.0013f, 16f)
                    curveTo(17.5542f, 16f, 18.0025f, 16.4483f, 18.0025f, 17.0013f)
                    curveTo(18.0025f, 17.5542f, 17.5542f, 18.0025f, 17.0013f, 18.0025f)
                    curveTo(16.4483f, 18.0025f, 16f, 17.5536f, 16f, 17.0006f)
                    curveTo(16f, 17.0004f, 16f, 17.0008f, 16f, 17.0006f)
                    close()
                    moveTo(6f, 13.0006f)
                    curveTo(6f, 13.0004f, 6f, 13.0008f, 6f, 13.0006f)
                    curveTo(6f, 13.5536f, 6.4483f, 14.0025f, 7.0012f, 14.0025f)
                    curveTo(7.5542f, 14.0025f, 8.0025f, 13.5542f, 8.0025f, 13.0013f)
                    curveTo(8.0025f, 12.4483f, 7.5542f, 12f, 7.0012f, 12f)
                    curveTo(7.0013f, 12f, 7.0012f, 12f, 7.0012f, 12f)
                    curveTo(6.4485f, 12f, 6.0003f, 12.448f, 6f, 13.0006f)
                    close()
                    moveTo(6f, 17.0006f)
                    curveTo(6.0003f, 16.4479f, 6.4485f, 16f, 7.0012f, 16f)
                    curveTo(7.5542f, 16f, 8.0025f, 16.4483f, 8.0025f, 17.0013f)
                    curveTo(8.0025f, 17.5542f, 7.5542f, 18.0025f, 7.0012f, 18.0025f)
                    curveTo(6.4483f, 18.0025f, 6f, 17.5536f, 6f, 17.0006f)
                    curveTo(6f, 17.0004f, 6f, 17.0008f, 6f, 17.0006f)
                    close()
                }
            }
        }.build()
        // Non-null here because the field was assigned just above.
        return calendarIcon!!
    }
