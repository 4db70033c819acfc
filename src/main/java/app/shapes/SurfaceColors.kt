package app.shapes

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * Surface colour group of ColorScheme, one colour per slot of the light and dark palettes.
 */
@Immutable
data class SurfaceColors(
    @get:JvmName("getPrimary_0d7_KjU") val primary: Color,
    @get:JvmName("getSecondary_0d7_KjU") val secondary: Color,
    @get:JvmName("getTertiary_0d7_KjU") val tertiary: Color,
    val inversePrimary: Color,
    val inverseSecondary: Color,
    val outline: Color,
    val background: Color,
    @get:JvmName("getDisable_0d7_KjU") val disable: Color,
    @get:JvmName("getAccent_0d7_KjU") val accent: Color,
    @get:JvmName("getNegative_0d7_KjU") val negative: Color,
    @get:JvmName("getWarning_0d7_KjU") val warning: Color,
    @get:JvmName("getPositive_0d7_KjU") val positive: Color,
    val overlayLight: Color,
    @get:JvmName("getAccentLight_0d7_KjU") val accentLight: Color,
    @get:JvmName("getNegativeLight_0d7_KjU") val negativeLight: Color,
    @get:JvmName("getWarningLight_0d7_KjU") val warningLight: Color,
    @get:JvmName("getPositiveLight_0d7_KjU") val positiveLight: Color,
    val overlayDark: Color,
    val disabledContainer: Color,
)
