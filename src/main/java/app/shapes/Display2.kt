/*
 * Groups three display text styles into one value compared field by field.
 */
package app.shapes

import androidx.compose.ui.text.TextStyle

data class Display2(
    val large: TextStyle,
    val medium: TextStyle,
    val small: TextStyle,
) {
    /**
     * Replaces the generated text so the printed name reads Display, not Display2.
     */
    override fun toString(): String =
        "Display(large=$large, medium=$medium, small=$small)"
}
