/*
 * Bundles a TextStyle with the Color to draw text in.
 */
package app.ui.models

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

public data class TextStyleColor(
    val style: TextStyle,
    val color: Color,
)
