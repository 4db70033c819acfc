/*
 * Builds, on first read, a 24 by 24 black vector of a slanted pencil with a separate cap above a
 * short bar, then caches it in a file-private variable so later reads return that same
 * ImageVector. The getter never uses its receiver, so every ShapesStability value shares one
 * instance. The three shapes are closed subpaths of one path and none overlaps another, so EvenOdd
 * fills them just as NonZero would.
 */
@file:JvmName("EditIconKt")

package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathData
import androidx.compose.ui.unit.dp
import app.theme2.ShapesStability

val ShapesStability.edit: ImageVector
    get() {
        // A non-null cache means an earlier read already built the vector, so the path is not
        // rebuilt.
        if (editIcon != null) {
            return editIcon!!
        }

        editIcon = ImageVector.Builder(
            name = "EditFill",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).addPath(
            pathData = PathData {
                // Pencil
                moveTo(x = 12.06f, y = 7.1901f)
                lineTo(x = 15.81f, y = 10.9401f)
                lineTo(x = 6.75f, y = 20.0001f)
                horizontalLineTo(x = 3.0f)
                verticalLineTo(y = 16.2501f)
                lineTo(x = 12.06f, y = 7.1901f)
                close()

                // Underline
                moveTo(x = 20.0f, y = 17.0001f)
                verticalLineTo(y = 20.0001f)
                horizontalLineTo(x = 10.0f)
                // This slanted edge lies on x + y = 30, parallel to the pencil's lower edge on x +
                // y = 26.75, leaving a gap of 3.25/√2 ≈ 2.3 units.
                lineTo(x = 13.0f, y = 17.0001f)
                horizontalLineTo(x = 20.0f)
                close()

                // Pencil top
                moveTo(x = 14.96f, y = 4.2901f)
                // The cap's lower edge from (16.88, 9.87) to (13.13, 6.12) runs parallel to the
                // body's upper edge; y − x goes from −4.87 to −7.01, which is a 2.14/√2 ≈ 1.5 unit
                // gap.
                curveTo(
                    x1 = 15.32f,
                    y1 = 3.9301f,
                    x2 = 15.8845f,
                    y2 = 3.9024f,
                    x3 = 16.276f,
                    y3 = 4.207f
                )
                lineTo(x = 16.37f, y = 4.2901f)
                lineTo(x = 18.71f, y = 6.6301f)
                curveTo(
                    x1 = 19.07f,
                    y1 = 6.9901f,
                    x2 = 19.0977f,
                    y2 = 7.5546f,
                    x3 = 18.7931f,
                    y3 = 7.946f
                )
                lineTo(x = 18.71f, y = 8.0401f)
                lineTo(x = 16.88f, y = 9.8701f)
                lineTo(x = 13.13f, y = 6.1201f)
                lineTo(x = 14.96f, y = 4.2901f)
                close()
            },
            fill = SolidColor(Color(0xFF000000)),
            fillAlpha = 1f,
            strokeAlpha = 1f,
            pathFillType = PathFillType.EvenOdd
        ).build()

        return editIcon!!
    }

/**
 * Cache shared by every read of edit. It stays null until the first access.
 */
private var editIcon: ImageVector? = null
