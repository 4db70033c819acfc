/*
 * Builds a 24×24 vector once, on the first read of the ShapesStability.CallSlash extension
 * property: a diagonal bar over a shape split into two pieces. The result is stored in the
 * file-private icon field, so every later read returns the same ImageVector. The getter never uses
 * its receiver. Because the field is private to this file, the same-named fields in the other icon
 * files do not clash.
 */
@file:JvmName("CallSlashIcon")

package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme2.ShapesStability

private var icon: ImageVector? = null

public val ShapesStability.CallSlash: ImageVector
    get() {
        if (icon != null) {
            // The !! is needed because Kotlin does not smart-cast a mutable top-level var after a
            // null check.
            return icon!!
        }
        icon = ImageVector.Builder(
            name = "CallSlashFill",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
            autoMirror = true,
        ).apply {
            // The bar is one parallelogram about 2 units thick. It runs from the corners (3.07,
            // 4.70) and (4.50, 3.30) to (19.57, 21.70) and (21.00, 20.30).
            path(
                fill = SolidColor(Color(0xFF000000)),
                pathFillType = PathFillType.EvenOdd,
            ) {
                moveTo(3.0651f, 4.6965f)
                lineTo(19.5651f, 21.6965f)
                lineTo(21.0002f, 20.3035f)
                lineTo(4.5002f, 3.3035f)
                lineTo(3.0651f, 4.6965f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF000000)),
            ) {
                moveTo(5.3027f, 14.82f)
                curveTo(4.1927f, 15.18f, 3.0027f, 15.38f, 1.7727f, 15.38f)
                curveTo(1.2327f, 15.38f, 0.7827f, 15.83f, 0.7827f, 16.37f)
                verticalLineTo(19.82f)
                curveTo(0.7827f, 20.37f, 1.0627f, 21.0f, 1.7727f, 21.0f)
                curveTo(5.7809f, 21.0f, 9.5f, 19.5598f, 12.432f, 17.1748f)
                // This segment is the lower piece's cut edge. At x = 12.432 the bar's lower-left
                // edge lies at y ≈ 4.6965 + 9.3669 × 17/16.5 ≈ 14.35, while this point is at y =
                // 17.17. That leaves a gap of about 2.8 units before the bar.
                lineTo(10.6152f, 15.3089f)
                curveTo(9.7506f, 15.9959f, 8.8266f, 16.5797f, 7.8827f, 17.03f)
                lineTo(6.3127f, 15.06f)
                curveTo(6.0427f, 14.79f, 5.6527f, 14.7f, 5.3027f, 14.82f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF000000)),
            ) {
                moveTo(12.0998f, 13.9668f)
                curveTo(13.1886f, 12.8491f, 14.1154f, 11.5659f, 14.7727f, 10.2f)
                lineTo(12.8227f, 8.54f)
                curveTo(12.5527f, 8.26f, 12.4727f, 7.87f, 12.5827f, 7.52f)
                curveTo(12.9527f, 6.41f, 13.1427f, 5.22f, 13.1427f, 3.99f)
                curveTo(13.1427f, 3.45f, 13.5927f, 3.0f, 14.1327f, 3.0f)
                horizontalLineTo(17.5927f)
                curveTo(18.1327f, 3.0f, 18.7827f, 3.24f, 18.7827f, 3.99f)
                curveTo(18.7827f, 8.5586f, 16.9132f, 12.7475f, 13.9094f, 15.8252f)
                // The upper piece's cut edge lies on the bar's lower-left edge. At x = 12.0998
                // that edge is at y ≈ 14.01, against 13.9668 here, so the bar covers the join.
                lineTo(12.0998f, 13.9668f)
                close()
            }

        }.build()

        return icon!!
    }
