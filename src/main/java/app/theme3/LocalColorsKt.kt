/*
 * Makes the light color scheme the default of LocalColors, which any composable gets when no
 * provider above it supplies colors.
 */
package app.theme3

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import app.shapes.ColorScheme
import app.shapes.lightColors

fun createLightColors(): ColorScheme = lightColors()

val LocalColors: ProvidableCompositionLocal<ColorScheme> = staticCompositionLocalOf { createLightColors() }
