/*
 * Builds a 24 by 24 vector of a rising zigzag line with an arrowhead at the top right, filled
 * opaque black. It stores the result in the private cachedVector, so only the first read of the
 * property builds it and later reads return that same instance. The receiver only scopes the
 * property, and the getter reads none of its members.
 */
@file:JvmName("ArrowTrendingIcon")

package app.icons3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.EmptyPath
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme2.SizesStability

val SizesStability.ArrowTrending: ImageVector
    get() {
        val cached = cachedVector
        if (cached != null) return cached

        return ImageVector.Builder(
            name = "ArrowTrending",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // An empty clip path means the group clips nothing.
            group(
                clipPathData = EmptyPath,
            ) {
                path(
                    fill = SolidColor(Color(0xFF000000)),
                ) {
                    moveTo(16f, 6f)
                    lineTo(18.29f, 8.29f)
                    lineTo(13.41f, 13.17f)
                    lineTo(9.41f, 9.17f)
                    // The line is about 2 units thick: the step from (2, 16.59) to (3.41, 18)
                    // moves 1.41 on each axis, a 45 degree run of length 2.
                    lineTo(2f, 16.59f)
                    lineTo(3.41f, 18f)
                    lineTo(9.41f, 12f)
                    lineTo(13.41f, 16f)
                    lineTo(19.71f, 9.71f)
                    lineTo(22f, 12f)
                    verticalLineTo(6f)
                    horizontalLineTo(16f)
                    close()
                }
            }
        }.build().also { cachedVector = it }
    }

private var cachedVector: ImageVector? = null
