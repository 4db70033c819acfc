/*
 * Holds the colors a text field draws with. The focused background falls back to the plain
 * background when it is not given. toString prints the name TextFieldColors, without the 2,
 * followed by all six values.
 */
package designsystem.components.textfield

import androidx.compose.ui.graphics.Color

data class TextFieldColors2(
    val textColor: Color,
    val placeHolderColor: Color,
    val captionColor: Color,
    val borderColor: Color,
    val backgroundColor: Color,
    val focusedBackgroundColor:Color = backgroundColor
) {
    override fun toString(): String {
        return "TextFieldColors(textColor=$textColor, placeHolderColor=$placeHolderColor, captionColor=$captionColor, " +
            "borderColor=$borderColor, backgroundColor=$backgroundColor, focusedBackgroundColor=$focusedBackgroundColor)"
    }
}
