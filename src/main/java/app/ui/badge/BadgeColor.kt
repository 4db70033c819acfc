package app.ui.badge

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme2.GalrotixTheme

/**
 * Kotlin form of BadgeColor.java, whose mangled composable getters Kotlin callers cannot call.
 * The colours map by constant: Red, Green, Blue, Neutral, Yellow.
 */
enum class BadgeColor {
    Red,
    Green,
    Blue,
    Neutral,
    Yellow;

    /**
     * Surface colour for the badge. withFocus true gives the light variant (Red becomes negative
     * light), false the full-strength one. Neutral uses the secondary surface either way.
     */
    @Composable
    fun getColor(withFocus: Boolean): Color {
        val surface = GalrotixTheme.colors.surface
        return if (withFocus) {
            when (this) {
                Red -> surface.negativeLight
                Green -> surface.positiveLight
                Blue -> surface.accentLight
                Neutral -> surface.secondary
                Yellow -> surface.warningLight
            }
        } else {
            when (this) {
                Red -> surface.negative
                Green -> surface.positive
                Blue -> surface.accent
                Neutral -> surface.secondary
                Yellow -> surface.warning
            }
        }
    }

    /**
     * Content colour drawn on the badge: with focus the plain content colour of the tone, without
     * it the on-colour for the full-strength surface. Neutral uses the primary content either way.
     */
    @Composable
    fun getContentColor(withFocus: Boolean): Color {
        val content = GalrotixTheme.colors.content
        return if (withFocus) {
            when (this) {
                Red -> content.negative
                Green -> content.positive
                Blue -> content.accent
                Neutral -> content.primary
                Yellow -> content.warning
            }
        } else {
            when (this) {
                Red -> content.onNegative
                Green -> content.onPositive
                Blue -> content.onAccent
                Neutral -> content.primary
                Yellow -> content.onWarning
            }
        }
    }
}
