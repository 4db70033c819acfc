/*
 * Lazily builds a four-pointed star on a 24 by 24 viewport and caches it in cachedIcon, so the
 * builder runs only on the first read of ShapesStability.Loyalty.
 */
@file:JvmName("LoyaltyIcon")

package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import app.theme2.ShapesStability

private var cachedIcon: ImageVector? = null

val ShapesStability.Loyalty: ImageVector
    get() {
        cachedIcon?.let { return it }

        cachedIcon = ImageVector.Builder(
            name = "LoyaltyFill",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            addPath(
                pathData = PathBuilder().apply {
                    // One closed outline with short flat tips at the top (y 5), bottom (y 19),
                    // left (x 5) and right (x 19). Each neighbouring pair of tips meets at an
                    // inner corner roughly 2 to 2.5 units off the centre in both x and y, for
                    // example (9.82, 9.67).
                    moveTo(14.4689f, 9.7848f)
                    lineTo(12.3195f, 5.0f)
                    horizontalLineTo(11.6224f)
                    lineTo(9.8216f, 9.6667f)
                    lineTo(5.0f, 11.4979f)
                    verticalLineTo(12.2658f)
                    lineTo(9.8216f, 14.2152f)
                    lineTo(11.6224f, 19.0f)
                    horizontalLineTo(12.4357f)
                    lineTo(14.2365f, 14.2152f)
                    lineTo(19.0f, 12.2658f)
                    verticalLineTo(11.4979f)
                    lineTo(14.4689f, 9.7848f)
                    close()
                }.nodes,
                pathFillType = PathFillType.EvenOdd,
                fill = SolidColor(Color(0xFF000000))
            )
        }.build()

        return cachedIcon!!
    }
