/*
 * Holds five label TextStyles by size, filled in by typography and by the default placeholder.
 */
package app.theme2

import androidx.compose.ui.text.TextStyle

data class LabelTextStyles(
    val large: TextStyle,
    val medium: TextStyle,
    val small: TextStyle,
    val xSmall: TextStyle,
    val xxSmall: TextStyle,
)
