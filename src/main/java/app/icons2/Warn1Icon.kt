/*
 * Builds a 24 by 24 warning mark on first read of this ShapesStability extension and caches it for
 * every later read. It is one non-zero path made of two rectangles 3 units wide, both spanning x
 * 10.5 to 13.5: a bar from y 5.5 to 13.5 and a 3 by 3 dot from 15.5 to 18.5, leaving a 2-unit gap
 * between them.
 */
@file:JvmName("Warn1Icon")

package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme2.ShapesStability

/**
 * Stays null until the first read of the property below.
 */
private var _cachedWarn1Icon: ImageVector? = null

val ShapesStability.Warn1: ImageVector
    get() {
        if (_cachedWarn1Icon != null) {
            return _cachedWarn1Icon!!
        }
        _cachedWarn1Icon = ImageVector.Builder(
            name = "Warn-1",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            ) {
                // Both rectangles are traced in the same direction and do not overlap, so non-zero
                // fill paints each one fully.
                moveTo(10.5f, 15.5f)
                horizontalLineTo(13.5f)
                verticalLineTo(18.5f)
                horizontalLineTo(10.5f)
                verticalLineTo(15.5f)
                close()
                moveTo(10.5f, 5.5f)
                horizontalLineTo(13.5f)
                verticalLineTo(13.5f)
                horizontalLineTo(10.5f)
                verticalLineTo(5.5f)
                close()
            }
        }.build()
        // The field was assigned just above, so this assertion cannot fail.
        return _cachedWarn1Icon!!
    }
