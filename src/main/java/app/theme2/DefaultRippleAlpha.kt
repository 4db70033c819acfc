package app.theme2

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance

/**
 * Ripple alpha for content of the given colour: in a light theme, light content (luminance above
 * 0.5) gets the stronger set; a dark theme always gets the dark set. Kotlin form of
 * RippleAlphaKt.java, whose mangled name Kotlin callers cannot call.
 */
fun defaultRippleAlpha(contentColor: Color, lightTheme: Boolean): RippleAlpha {
    if (lightTheme) {
        return if (contentColor.luminance() > 0.5f) {
            RippleAlpha(0.16f, 0.24f, 0.08f, 0.24f)
        } else {
            RippleAlpha(0.08f, 0.12f, 0.04f, 0.12f)
        }
    }
    return RippleAlpha(0.08f, 0.12f, 0.04f, 0.1f)
}
