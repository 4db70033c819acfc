/*
 * Builds the SendChat vector once and caches it in this file's private icon field. Every later
 * read of the extension property returns the cached ImageVector without rebuilding.
 */
@file:JvmName("SendChatIcon")

package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme2.ShapesStability

private var icon: ImageVector? = null

public val ShapesStability.SendChat: ImageVector
    get() {
        if (icon != null) {
            return icon!!
        }
        icon = ImageVector.Builder(
            name = "SendChatFill",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            group {
                // A single closed outline with the default fill. It has a narrow rounded end near
                // x = 2 and two straight edges that widen to rounded corners near x = 22. A slot
                // is cut into it from the right edge.
                path(
                    fill = SolidColor(Color(0xFF000000)),
                ) {
                    moveTo(17.6625f, 2.3144f)
                    lineTo(3.6625f, 9.3164f)
                    // This moves only 0.01 units, from x = 3.6625 to 3.6525. It joins the straight
                    // edge to the curves that round the narrow end.
                    horizontalLineTo(3.6525f)
                    curveTo(3.156f, 9.5662f, 2.7385f, 9.9492f, 2.4469f, 10.4226f)
                    curveTo(2.1552f, 10.896f, 2.0007f, 11.4411f, 2.0007f, 11.9971f)
                    curveTo(2.0007f, 12.5532f, 2.1552f, 13.0983f, 2.4469f, 13.5717f)
                    curveTo(2.7385f, 14.045f, 3.156f, 14.428f, 3.6525f, 14.6779f)
                    lineTo(17.6525f, 21.6799f)
                    curveTo(18.0731f, 21.886f, 18.5343f, 21.9953f, 19.0025f, 22.0f)
                    curveTo(19.5025f, 21.9999f, 19.9944f, 21.8748f, 20.4337f, 21.6361f)
                    curveTo(20.873f, 21.3974f, 21.2457f, 21.0527f, 21.518f, 20.6333f)
                    curveTo(21.7902f, 20.2139f, 21.9534f, 19.7331f, 21.9926f, 19.2346f)
                    curveTo(22.0318f, 18.7361f, 21.9458f, 18.2356f, 21.7425f, 17.7788f)
                    // The slot is 2 units tall, from y = 10.9968 to 12.9974, and reaches in to x =
                    // 11.0026. It ends in a half circle of radius 1 about (12.0026, 11.9971). It
                    // is part of the same outline, so it forms a notch without needing even-odd
                    // fill.
                    lineTo(19.6062f, 12.9974f)
                    horizontalLineTo(12.0026f)
                    curveTo(11.4503f, 12.9974f, 11.0026f, 12.5496f, 11.0026f, 11.9971f)
                    curveTo(11.0026f, 11.4447f, 11.4503f, 10.9968f, 12.0026f, 10.9968f)
                    horizontalLineTo(19.6062f)
                    lineTo(21.7425f, 6.2155f)
                    curveTo(21.9923f, 5.651f, 22.062f, 5.0231f, 21.9421f, 4.4176f)
                    curveTo(21.8221f, 3.812f, 21.5183f, 3.2582f, 21.0722f, 2.8316f)
                    curveTo(20.6261f, 2.4051f, 20.0593f, 2.1265f, 19.4491f, 2.0339f)
                    curveTo(18.8389f, 1.9414f, 18.2151f, 2.0393f, 17.6625f, 2.3144f)
                    close()
                }

            }
        }.build()

        return icon!!
    }
