/*
 * Groups four headline text styles, large through xSmall, into one value-compared data class.
 */
package app.shapes

import androidx.compose.ui.text.TextStyle

data class Headline(
    val large: TextStyle,
    val medium: TextStyle,
    val small: TextStyle,
    val xSmall: TextStyle,
)
