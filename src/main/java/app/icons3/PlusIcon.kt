/*
 * Builds a 24 by 24 plus-sign vector once and serves it through an extension property on
 * SizesStability. Later reads return the stored instance from the file-private cachedIcon. Java
 * callers reach the getter on class PlusIcon.
 */
@file:JvmName("PlusIcon")

package app.icons3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import app.theme2.SizesStability

private var cachedIcon: ImageVector? = null

val SizesStability.plus: ImageVector
    get() {
        // Returns the cached vector and skips building once it has been stored.
        cachedIcon?.let { return it }
        
        val icon = ImageVector.Builder(
            name = "Plus",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // Path 1
            addPath(
                pathData = PathBuilder().apply {
                    // A single twelve-edge outline of two crossing bars, each 2 units thick (11 to
                    // 13) and 14 long (5 to 19), both centred on 12. The outline never crosses
                    // itself, so the even-odd fill covers its whole interior.
                    moveTo(13.0f, 5.0f)
                    verticalLineTo(11.0f)
                    horizontalLineTo(19.0f)
                    verticalLineTo(13.0f)
                    horizontalLineTo(13.0f)
                    verticalLineTo(19.0f)
                    horizontalLineTo(11.0f)
                    verticalLineTo(13.0f)
                    horizontalLineTo(5.0f)
                    verticalLineTo(11.0f)
                    horizontalLineTo(11.0f)
                    verticalLineTo(5.0f)
                    horizontalLineTo(13.0f)
                    close()
                }.nodes,
                fill = SolidColor(Color(0xFF000000)),
                pathFillType = PathFillType.EvenOdd
            )
        }.build()
        
        // Stored so the early return above is taken next time.
        cachedIcon = icon
        return icon
    }
