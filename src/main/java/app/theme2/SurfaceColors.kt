package app.theme2

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * Surface colour group of SurfaceStyle, one colour per slot of the light and dark palettes.
 */
@Immutable
data class SurfaceColors(
    val primary: Color,
    val secondary: Color,
    val tertiary: Color,
    val disable: Color,
    val inversePrimary: Color,
    val background: Color,
    val backgroundInverse: Color,
    val backgroundContrast: Color,
    val brand: Color,
    val accent: Color,
    val negative: Color,
    val warning: Color,
    val positive: Color,
    val brandLight: Color,
    val accentLight: Color,
    val negativeLight: Color,
    val warningLight: Color,
    val positiveLight: Color,
    val overlayDark: Color,
    val overlayLight: Color,
    val alwaysBlack: Color,
    val alwaysWhite: Color,
)
