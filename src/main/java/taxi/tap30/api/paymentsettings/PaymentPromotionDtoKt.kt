/*
 * Converts a parsed promotion into the domain PaymentPromotion by copying the plain fields and
 * choosing the button action subtype from the action type.
 */
@file:JvmName("PaymentPromotionDtoKt")

package taxi.tap30.api.paymentsettings

import taxi.tap30.passenger.domain.entity.bnpl.PaymentPromotion

fun PaymentPromotionDto.toPaymentPromotion() = PaymentPromotion(
    title = title,
    icon = icon,
    backgroundColour = backgroundColour,
    borderColour = borderColour,
    button = PaymentPromotion.Button(
        text = button.text,
        action = when (button.action.type) {
            PaymentPromotionDto.ActionType.Redirect -> PaymentPromotion.Action.Redirect(
                url = button.action.url ?: ""
            )
            // Only the activation action carries jsonBody forward, so any body sent with a
            // redirect is dropped.
            PaymentPromotionDto.ActionType.ActivationApi -> PaymentPromotion.Action.ApiCall(
                url = button.action.url ?: "",
                body = button.action.jsonBody
            )
        }
    ),
    source = source
)
