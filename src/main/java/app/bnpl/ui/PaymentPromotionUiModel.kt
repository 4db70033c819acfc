/*
 * Carries a payment promotion for display: colours and icon as strings, the domain button it
 * triggers, and a button state that starts enabled.
 */
package app.bnpl.ui

import designsystem.button.ButtonState
import taxi.tap30.passenger.domain.entity.bnpl.PaymentPromotion

data class PaymentPromotionUiModel(
    val title: String,
    val buttonLabel: String,
    val backgroundColor: String,
    val borderColor: String,
    val icon: String,
    val buttonState: ButtonState = ButtonState.Enabled,
    val button: PaymentPromotion.Button,
    val source: String?,
)
