package app.bnpl.ui

import taxi.tap30.passenger.domain.entity.bnpl.PaymentPromotion

/**
 * The button label is the button's text; the button starts enabled.
 */
fun PaymentPromotion.toUiModel(): PaymentPromotionUiModel = PaymentPromotionUiModel(
    title = title,
    buttonLabel = button.text,
    backgroundColor = backgroundColour,
    borderColor = borderColour,
    icon = icon,
    button = button,
    source = source,
)
