/*
 * Converts BnplPromotionDto to the domain BnplPromotion, copying the display fields and picking
 * the button's action by its type.
 */
@file:JvmName("BnplPromotionDtoKt")

package taxi.tap30.api.paymentsettings

import taxi.tap30.api.paymentsettings.BnplPromotionDto.ActionType
import taxi.tap30.passenger.domain.entity.bnpl.BnplPromotion

/**
 * Maps to [BnplPromotion]
 */
@JvmName("toBelroRia")
fun BnplPromotionDto.toBelroRia(): BnplPromotion {
    return BnplPromotion(
        title = title,
        icon = icon,
        backgroundColour = backgroundColour,
        borderColour = borderColour,
        button = BnplPromotion.Button(
            text = button.text,
            action = when (button.action.type) {
                // A null url becomes an empty string, so a REDIRECT action with no url yields
                // Redirect(url = "").
                ActionType.Redirect -> BnplPromotion.Action.Redirect(url = button.action.url ?: "")
                // The url gets the same empty-string default, while jsonBody is passed through and
                // may stay null.
                ActionType.ActivationApi -> BnplPromotion.Action.ApiCall(
                    url = button.action.url ?: "",
                    body = button.action.jsonBody
                )
            }
        )
    )
}
