@file:JvmName("WarningIcon")

package app.ui.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme2.IconsStability

private var cachedWarning: ImageVector? = null

// Light-theme form of the app.ui.icons2 icon: a pale inner fill with the mark in the ring colour.
val IconsStability.warning: ImageVector
    get() {
        // Filled on first read; later reads return this same instance.
        if (cachedWarning != null) return cachedWarning!!
        cachedWarning = ImageVector.Builder(
            name = "Warning",
            defaultWidth = 40.dp,
            defaultHeight = 40.dp,
            viewportWidth = 40f,
            viewportHeight = 40f
        ).apply {
            // Outer triangle
            path(fill = SolidColor(Color(0xFFE49E15))) {
                moveTo(1.2392f, 35.2061f)
                lineTo(19.2613f, 3.9678f)
                // Short curves round each corner of the triangle instead of a sharp point.
                curveTo(19.5617f, 3.4099f, 20.377f, 3.4099f, 20.7203f, 3.9678f)
                lineTo(38.7853f, 35.2061f)
                curveTo(39.0856f, 35.7639f, 38.6995f, 36.4504f, 38.0558f, 36.4504f)
                horizontalLineTo(1.9258f)
                curveTo(1.2821f, 36.4504f, 0.8959f, 35.7639f, 1.2392f, 35.2061f)
                close()
            }
            // Inner triangle
            path(fill = SolidColor(Color(0xFFFDF3E2))) {
                // Painted over the outer triangle; apex (19.99, 9.37) and base y 33.15 sit inside
                // it, leaving a border of the outer fill.
                moveTo(6.2598f, 33.1465f)
                lineTo(19.9909f, 9.3744f)
                lineTo(33.722f, 33.1465f)
                horizontalLineTo(6.2598f)
                close()
            }
            // Exclamation mark
            path(fill = SolidColor(Color(0xFFE49E15))) {
                // Dot: eight curves approximating a circle of radius about 1.29 centred at (19.99,
                // 28.68).
                moveTo(19.9909f, 27.3963f)
                curveTo(20.3342f, 27.3963f, 20.6345f, 27.525f, 20.892f, 27.7825f)
                curveTo(21.1495f, 28.04f, 21.2782f, 28.3403f, 21.2782f, 28.6836f)
                curveTo(21.2782f, 29.0269f, 21.1495f, 29.3272f, 20.892f, 29.5847f)
                curveTo(20.6345f, 29.8422f, 20.3342f, 29.9709f, 19.9909f, 29.9709f)
                curveTo(19.6476f, 29.9709f, 19.3043f, 29.8422f, 19.0898f, 29.5847f)
                curveTo(18.8323f, 29.3272f, 18.7036f, 29.0269f, 18.7036f, 28.6836f)
                curveTo(18.7036f, 28.3403f, 18.8323f, 28.04f, 19.0898f, 27.7825f)
                curveTo(19.3473f, 27.525f, 19.6476f, 27.3963f, 19.9909f, 27.3963f)
                close()
                // Stem tapers from 2.36 wide at y 17.06 to 1.97 at y 26.28, ending about 1.1 above
                // the dot.
                moveTo(19.004f, 26.2807f)
                lineTo(18.8323f, 17.0551f)
                horizontalLineTo(21.1924f)
                lineTo(20.9778f, 26.2807f)
                horizontalLineTo(19.004f)
                close()
            }
        }.build()
        return cachedWarning!!
    }
