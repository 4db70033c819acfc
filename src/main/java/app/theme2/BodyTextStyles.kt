package app.theme2

import androidx.compose.ui.text.TextStyle

/**
 * Body text styles in four sizes, compared by value.
 */
data class BodyTextStyles(
    val large: TextStyle,
    val medium: TextStyle,
    val small: TextStyle,
    val xSmall: TextStyle,
)
