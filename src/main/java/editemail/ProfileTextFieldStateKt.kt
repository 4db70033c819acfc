/*
 * Picks the field state: an error only when the value fails isValid and showError is true,
 * otherwise Enabled.
 */
package editemail

import androidx.compose.runtime.Composable
import app.architecture.StringResource
import designsystem.components.textfield.TextFieldState

@Composable
internal fun profileTextFieldState(
    isValid: (String) -> Boolean,
    showError: Boolean,
    value: String,
    errorMessage: StringResource?
): TextFieldState {
    return if (isValid(value).not() && showError) {
        // A null errorMessage gives an error state with null text.
        TextFieldState.TextFieldError(errorMessage?.value)
    } else {
        TextFieldState.Enabled
    }
}
