@file:JvmName("InfoIcon")

package app.ui.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme2.IconsStability

/**
 * Filled on first read; later reads return this same instance.
 */
private var cachedInfo: ImageVector? = null

// Light-theme form of the app.ui.icons2 icon: a pale inner fill with the mark in the ring colour.
val IconsStability.info: ImageVector
    get() {
        if (cachedInfo != null) return cachedInfo!!
        cachedInfo = ImageVector.Builder(
            name = "Info",
            defaultWidth = 40.dp,
            defaultHeight = 40.dp,
            viewportWidth = 40f,
            viewportHeight = 40f
        ).apply {
            // Outer circle
            path(fill = SolidColor(Color(0xFF1E54B7))) {
                moveTo(20f, 20f)
                moveToRelative(-17f, 0f)
                // Two half arcs, since one arc ending at its start draws nothing.
                arcToRelative(17f, 17f, 0f, true, true, 34f, 0f)
                arcToRelative(17f, 17f, 0f, true, true, -34f, 0f)
            }
            // Inner circle
            path(fill = SolidColor(Color(0xFFE8EFFB))) {
                // Painted over the outer circle, leaving a 3-unit ring.
                moveTo(20f, 20f)
                moveToRelative(-14f, 0f)
                arcToRelative(14f, 14f, 0f, true, true, 28f, 0f)
                arcToRelative(14f, 14f, 0f, true, true, -28f, 0f)
            }
            // Info mark
            path(fill = SolidColor(Color(0xFF1E54B7))) {
                // The error mark mirrored about y = 20: dot on top (y 14.58 to 17.08), bar below
                // (18.75 to 25.42).
                moveTo(18.75f, 17.0833f)
                horizontalLineTo(21.25f)
                verticalLineTo(14.5833f)
                horizontalLineTo(18.75f)
                verticalLineTo(17.0833f)
                close()
                moveTo(18.75f, 25.4166f)
                horizontalLineTo(21.25f)
                verticalLineTo(18.75f)
                horizontalLineTo(18.75f)
                verticalLineTo(25.4166f)
                close()
            }
        }.build()
        return cachedInfo!!
    }
