/*
 * Renders AddDiscount in a column with fixed sample inputs: an empty code, a disabled submit
 * button and an error on the input field.
 */
package discount.ui.adddiscount

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import designsystem.button.ButtonState
import designsystem.components.textfield.TextFieldState

internal object AddDiscountPreview {
    @Composable
    operator fun ColumnScope.invoke() {
        AddDiscount(
            discountCode = "",
            submitButtonState = ButtonState.Disabled,
            discountInputState = TextFieldState.TextFieldError("Error"),
            onCodeChange = ::onCodeChanged,
            onBackClick = ::onBackClick,
            onSubmitClick = ::onSubmitClick
        )
    }

    /**
     * These handlers are empty, so no interaction in this preview changes anything.
     */
    private fun onCodeChanged(newValue: String) {
    }

    private fun onBackClick() {
    }

    private fun onSubmitClick() {
    }
}
