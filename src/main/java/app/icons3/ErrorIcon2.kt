/*
 * Builds a 24 by 24 dp vector image of two black rectangles the first time the error property is
 * read, then returns that same cached ImageVector. The file-level Error2 field is the cache; the
 * receiver is never read, so all SizesStability instances share it.
 */
@file:JvmName("ErrorIcon2")

package app.icons3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme2.SizesStability

private var Error2: ImageVector? = null

val SizesStability.error: ImageVector
    get() {
        if (Error2 != null) {
            return Error2!!
        }
        Error2 =
            ImageVector
                .Builder(
                    name = "Error",
                    defaultWidth = 24.dp,
                    defaultHeight = 24.dp,
                    viewportWidth = 24f,
                    viewportHeight = 24f,
                ).apply {
                    // A 2 by 2 square at y 16 to 18 and a 2 by 8 bar at y 6 to 14 share x 11 to
                    // 13, with a 2-unit gap between them. They do not overlap, so non-zero fill
                    // paints both solid.
                    path(fill = SolidColor(Color(0xFF000000)), pathFillType = PathFillType.NonZero) {
                        moveTo(11f, 16f)
                        horizontalLineTo(13f)
                        verticalLineTo(18f)
                        horizontalLineTo(11f)
                        verticalLineTo(16f)
                        close()
                        moveTo(11f, 6f)
                        horizontalLineTo(13f)
                        verticalLineTo(14f)
                        horizontalLineTo(11f)
                        verticalLineTo(6f)
                        close()
                    }
                }.build()
        return Error2!!
    }
