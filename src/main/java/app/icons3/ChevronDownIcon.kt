/*
 * Builds a 24 by 24 downward chevron, filled opaque black and named "Arrow-down" in the builder.
 * It caches the result in the private cachedVector, so later reads of the property return the
 * first-built instance.
 */
@file:JvmName("ChevronDownIcon")

package app.icons3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme2.SizesStability

val SizesStability.ChevronDown: ImageVector
    get() {
        val cached = cachedVector
        if (cached != null) return cached

        return ImageVector.Builder(
            name = "Arrow-down",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                pathFillType = PathFillType.EvenOdd,
            ) {
                moveTo(8.4142f, 9f)
                lineTo(11.949f, 12.5348f)
                lineTo(15.4853f, 9f)
                // Each arm is 2 units thick: (15.4853, 9) to (16.8995, 10.4142) steps 1.4142 on
                // both axes, a 45 degree run of length 2.
                lineTo(16.8995f, 10.4142f)
                lineTo(11.9497f, 15.364f)
                lineTo(7f, 10.4142f)
                lineTo(8.4142f, 9f)
                close()
            }
        }.build().also { cachedVector = it }
    }

private var cachedVector: ImageVector? = null
