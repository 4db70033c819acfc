package app.shapes

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * Surface colour group of ColorScheme, one colour per slot of the light and dark palettes.
 */
@Immutable
data class SurfaceColors(
    val primary: Color,
    val secondary: Color,
    val tertiary: Color,
    val inversePrimary: Color,
    val outline: Color,
    val background: Color,
    val disable: Color,
    val accent: Color,
    val negative: Color,
    val warning: Color,
    val positive: Color,
    val overlayLight: Color,
    val accentLight: Color,
    val negativeLight: Color,
    val warningLight: Color,
    val positiveLight: Color,
    val overlayDark: Color,
    val disabledContainer: Color,
)
