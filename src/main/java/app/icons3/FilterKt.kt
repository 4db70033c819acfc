/*
 * Lazily builds and caches a 24×24 dp vector icon as an extension property on SizesStability. It
 * uses the same check, build, store and return sequence on a file-private var. The icon is three
 * filled black horizontal bars that narrow from top to bottom: x 3–21 at y 6–8, x 6–18 at y 11–13,
 * and x 10–14 at y 16–18.
 */
@file:JvmName("FilterKt")

package app.icons3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.EmptyPath
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme2.SizesStability

public val SizesStability.filter: ImageVector
    get() {
        if (_filter != null) {
            return _filter!!
        }
        _filter = ImageVector.Builder(
            name = "Filter",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // EmptyPath is the builder's default clip value, so this group adds no clipping and
            // only wraps the single path.
            group(
                clipPathData = EmptyPath,
            ) {
                // All three rectangles are subpaths of one NonZero path. They do not overlap, so
                // the fill rule does not change what is drawn.
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    stroke = null,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    // path 1
                    moveTo(x = 10.0f, y = 18.0f)
                    horizontalLineTo(x = 14.0f)
                    verticalLineTo(y = 16.0f)
                    horizontalLineTo(x = 10.0f)
                    verticalLineTo(y = 18.0f)
                    close()
                    moveTo(x = 3.0f, y = 6.0f)
                    verticalLineTo(y = 8.0f)
                    horizontalLineTo(x = 21.0f)
                    verticalLineTo(y = 6.0f)
                    horizontalLineTo(x = 3.0f)
                    close()
                    moveTo(x = 6.0f, y = 13.0f)
                    horizontalLineTo(x = 18.0f)
                    verticalLineTo(y = 11.0f)
                    horizontalLineTo(x = 6.0f)
                    verticalLineTo(y = 13.0f)
                    close()
                }
            }
        }.build()

        return _filter!!
    }

private var _filter: ImageVector? = null
