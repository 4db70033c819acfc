/*
 * Pairs a label's text color with its background color.
 */
package app.theme

import androidx.compose.ui.graphics.Color

data class LabelColors(
    val text: Color,
    val background: Color
)
