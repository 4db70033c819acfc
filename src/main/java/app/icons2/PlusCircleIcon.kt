/*
 * Lazily builds a disc with a plus sign cut out on a 24 by 24 viewport and caches it in
 * cachedIcon, which is returned on every later read of ShapesStability.PlusCircle.
 */
@file:JvmName("PlusCircleIcon")

package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import app.theme2.ShapesStability

private var cachedIcon: ImageVector? = null

val ShapesStability.PlusCircle: ImageVector
    get() {
        cachedIcon?.let { return it }

        cachedIcon = ImageVector.Builder(
            name = "PlusCircleFill",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            addPath(
                pathData = PathBuilder().apply {
                    // Outer circle
                    moveTo(4.9289f, 4.9289f)
                    curveTo(8.8342f, 1.0237f, 15.1658f, 1.0237f, 19.0711f, 4.9289f)
                    curveTo(22.9763f, 8.8342f, 22.9763f, 15.1658f, 19.0711f, 19.0711f)
                    curveTo(15.1658f, 22.9763f, 8.8342f, 22.9763f, 4.9289f, 19.0711f)
                    curveTo(1.0237f, 15.1658f, 1.0237f, 8.8342f, 4.9289f, 4.9289f)
                    close()

                    // Plus sign
                    moveTo(11f, 8f)
                    horizontalLineTo(13f)
                    lineTo(12.9998f, 11.0002f)
                    lineTo(16f, 11f)
                    verticalLineTo(13f)
                    lineTo(12.9998f, 12.9998f)
                    lineTo(13f, 16f)
                    horizontalLineTo(11f)
                    lineTo(11.0002f, 12.9998f)
                    lineTo(8f, 13f)
                    verticalLineTo(11f)
                    lineTo(11.0002f, 11.0002f)
                    lineTo(11f, 8f)
                    close()
                }.nodes,
                pathFillType = PathFillType.EvenOdd,
                fill = SolidColor(Color(0xFF000000))
            )
        }.build()

        return cachedIcon!!
    }
