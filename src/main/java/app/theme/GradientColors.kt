/*
 * Holds the start and end colors of a two-stop gradient.
 */
package app.theme

import androidx.compose.ui.graphics.Color

data class GradientColors(
    val start: Color,
    val end: Color
)
