/*
 * Builds and caches a 24 by 24 shield icon with a check mark. It is a top-level property, not a
 * ShapesStability extension, so callers read it without a receiver. The first read fills a
 * file-private field, and later reads return that same instance.
 */
@file:JvmName("ShieldCheckFillIcon")

package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Stays null until the getter below first runs.
 */
private var _cachedShieldCheckFillIcon: ImageVector? = null

val ShieldCheckFill: ImageVector
    get() {
        if (_cachedShieldCheckFillIcon != null) {
            return _cachedShieldCheckFillIcon!!
        }
        _cachedShieldCheckFillIcon = ImageVector.Builder(
            name = "shieldCheckFill",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // DefaultFillType is non-zero winding. The shield outline runs top, left, bottom,
            // right and the check mark runs the other way, so the check is cut out instead of
            // filled.
            path(
                fill = SolidColor(Color(0xFF048848)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4f,
                pathFillType = DefaultFillType
            ) {
                moveTo(12f, 2f)
                curveTo(8f, 2f, 4f, 4f, 4f, 4f)
                verticalLineTo(14.09f)
                curveTo(4f, 18f, 8.81f, 21f, 12f, 22f)
                curveTo(15.17f, 21f, 20f, 18f, 20f, 14.09f)
                verticalLineTo(4f)
                curveTo(20f, 4f, 16f, 2f, 12f, 2f)
                close()
                // The check mark is about 2 units thick: each edge pair is offset by 1.41 along
                // both axes, for example (7.4,12) to (8.81,10.59).
                moveTo(10.94f, 15.54f)
                lineTo(7.4f, 12f)
                lineTo(8.81f, 10.59f)
                lineTo(10.93f, 12.71f)
                lineTo(15.17f, 8.47f)
                lineTo(16.58f, 9.88f)
                lineTo(10.94f, 15.54f)
                close()
            }
        }.build()
        return _cachedShieldCheckFillIcon!!
    }
