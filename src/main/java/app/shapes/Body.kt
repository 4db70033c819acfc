/*
 * Groups five body text styles, xLarge to xSmall, compared by value.
 */
package app.shapes

import androidx.compose.ui.text.TextStyle

data class Body(
    val xLarge: TextStyle,
    val large: TextStyle,
    val medium: TextStyle,
    val small: TextStyle,
    val xSmall: TextStyle
)
