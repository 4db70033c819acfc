/*
 * Renders a single-line search input that stacks its typed text, a placeholder and a read-only
 * copy of the value in one box. When readOnly is set, the inner field is given an empty string,
 * and SearchBoxTextFieldReadOnlyText draws the value instead, cut to one line with an ellipsis.
 * The placeholder appears only while the caller's value is empty. Each gain of focus is reported
 * through onFocused, and focusRequester lets callers move focus into the field.
 */
package searchbar

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.SolidColor
import app.theme2.GalrotixTheme as AppTheme

/**
 * The caller holds the text and passes it in as textFieldValueState; each edit reaches the caller
 * only through onValueChange.
 */
@Composable
fun SearchBoxTextField(
    modifier: Modifier = Modifier,
    focusRequester: FocusRequester,
    textFieldValueState: String,
    onValueChange: (String) -> Unit,
    enabled: Boolean,
    readOnly: Boolean,
    keyboardActions: KeyboardActions,
    interactionSource: MutableInteractionSource,
    placeholder: String,
    onFocused: () -> Unit,
) {
    // Blanking the value in read-only mode keeps the inner field from drawing text under the
    // overlay; for example, readOnly with "Paris" gives the field "" while the overlay shows
    // "Paris".
    val text = if (readOnly) "" else textFieldValueState

    // Typed text and the read-only overlay use the same style, so switching modes does not change
    // how the text looks.
    val textStyle = AppTheme.typography.label.large.copy(color = AppTheme.colors.content.primary)

    BasicTextField(
        value = text,
        onValueChange = { onValueChange(it) },
        enabled = enabled,
        readOnly = readOnly,
        textStyle = textStyle,
        keyboardActions = keyboardActions,
        singleLine = true,
        interactionSource = interactionSource,
        cursorBrush = SolidColor(value = AppTheme.colors.surface.accent),
        modifier = modifier
            .focusRequester(focusRequester)
            .onFocusChanged { state: FocusState ->
                if (state.isFocused) {
                    // onFocusChanged also fires when focus is lost; only a gain calls onFocused,
                    // so it may run again each time focus comes back.
                    onFocused()
                }
            },
        decorationBox = { innerTextField ->
            Box(contentAlignment = Alignment.CenterStart) {
                // Content
                innerTextField()

                // Placeholder
                SearchBoxTextFieldPlaceHolder(
                    textFieldValueState = textFieldValueState,
                    placeholder = placeholder,
                    placeholderTextStyle = AppTheme.typography.label.large.copy(
                        color = AppTheme.colors.content.tertiary
                    ),
                    modifier = Modifier.fillMaxWidth()
                )

                // Selected Text
                SearchBoxTextFieldReadOnlyText(
                    readOnly = readOnly,
                    textFieldValueState = textFieldValueState,
                    modifier = Modifier.fillMaxWidth()
                )
            }
        }
    )
}
