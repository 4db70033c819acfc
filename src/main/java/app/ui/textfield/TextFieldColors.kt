/*
 * Bundles the colours for one text field state; focusedBackgroundColor falls back to
 * backgroundColor unless given.
 */
package app.ui.textfield

import androidx.compose.ui.graphics.Color

data class TextFieldColors(
    val textColor: Color,
    val placeHolderColor: Color,
    val captionColor: Color,
    val borderColor: Color,
    val backgroundColor: Color,
    val focusedBackgroundColor: Color = backgroundColor
)
