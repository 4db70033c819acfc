/*
 * Builds a 24 by 24 check-mark vector once, behind an extension property on SizesStability. Later
 * reads return the stored instance from the file-private cachedIcon. Java callers reach the getter
 * on class TickIcon.
 */
@file:JvmName("TickIcon")

package app.icons3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import app.theme2.SizesStability

private var cachedIcon: ImageVector? = null

val SizesStability.tick: ImageVector
    get() {
        cachedIcon?.let { return it }
        
        val icon = ImageVector.Builder(
            name = "Tick",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // Path 1
            addPath(
                pathData = PathBuilder().apply {
                    // Six-corner outline of two arms 2 units thick meeting at (10, 18). The short
                    // arm runs 7 units to (5.0503, 13.0503), since 4.9497 times the square root of
                    // 2 is 7. The long arm runs 14 units to (19.8995, 8.1005).
                    moveTo(5.0503f, 13.0503f)
                    lineTo(6.4645f, 11.636f)
                    lineTo(10.0f, 15.1723f)
                    lineTo(18.4853f, 6.6863f)
                    lineTo(19.8995f, 8.1005f)
                    lineTo(10.0f, 18.0f)
                    lineTo(5.0503f, 13.0503f)
                    close()
                }.nodes,
                fill = SolidColor(Color(0xFF000000)),
                pathFillType = PathFillType.EvenOdd
            )
        }.build()
        
        // Stored so later reads take the early return above.
        cachedIcon = icon
        return icon
    }
