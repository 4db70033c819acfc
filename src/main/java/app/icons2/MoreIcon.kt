/*
 * Builds the More vector of three filled dots in a row on the first access. It stores the vector
 * in the file-private icon field, so later reads skip the builder and return the cached instance.
 */
@file:JvmName("MoreIcon")

package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme2.ShapesStability

private var icon: ImageVector? = null

public val ShapesStability.More: ImageVector
    get() {
        if (icon != null) {
            return icon!!
        }
        icon = ImageVector.Builder(
            name = "MoreFill",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // The group is untransformed, so it adds no offset, rotation or scaling to the dots.
            group {
                path(
                    fill = SolidColor(Color(0xFF000000)),
                ) {
                    // Each dot is a circle of radius 2.25 centred at y = 12. They are drawn in the
                    // order x = 5.25, 18.75 and 12. Neighbouring centres are 6.75 apart, which
                    // leaves 6.75 − 4.5 = 2.25 units between edges.
                    moveTo(5.25f, 9.75f)
                    // Each quarter arc uses a control offset of 1.2375, which is 0.55 × 2.25, the
                    // common cubic approximation of a circle.
                    curveTo(4.0125f, 9.75f, 3.0f, 10.7625f, 3.0f, 12.0f)
                    curveTo(3.0f, 13.2375f, 4.0125f, 14.25f, 5.25f, 14.25f)
                    curveTo(6.4875f, 14.25f, 7.5f, 13.2375f, 7.5f, 12.0f)
                    curveTo(7.5f, 10.7625f, 6.4875f, 9.75f, 5.25f, 9.75f)
                    close()
                    moveTo(18.75f, 9.75f)
                    curveTo(17.5125f, 9.75f, 16.5f, 10.7625f, 16.5f, 12.0f)
                    curveTo(16.5f, 13.2375f, 17.5125f, 14.25f, 18.75f, 14.25f)
                    curveTo(19.9875f, 14.25f, 21.0f, 13.2375f, 21.0f, 12.0f)
                    curveTo(21.0f, 10.7625f, 19.9875f, 9.75f, 18.75f, 9.75f)
                    close()
                    moveTo(12.0f, 9.75f)
                    curveTo(10.7625f, 9.75f, 9.75f, 10.7625f, 9.75f, 12.0f)
                    curveTo(9.75f, 13.2375f, 10.7625f, 14.25f, 12.0f, 14.25f)
                    curveTo(13.2375f, 14.25f, 14.25f, 13.2375f, 14.25f, 12.0f)
                    curveTo(14.25f, 10.7625f, 13.2375f, 9.75f, 12.0f, 9.75f)
                    close()
                }

            }
        }.build()

        return icon!!
    }
