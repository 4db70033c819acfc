/*
 * Promotion display data: title, button label, colour strings, icon, and a button state that
 * defaults to Enabled.
 */
package app.payment.ui

import designsystem.button.ButtonState

data class PaymentPromotionUiModel(
    val title: String,
    val buttonLabel: String,
    val backgroundColor: String,
    val borderColor: String,
    val icon: String,
    val buttonState: ButtonState = ButtonState.Enabled,
)
