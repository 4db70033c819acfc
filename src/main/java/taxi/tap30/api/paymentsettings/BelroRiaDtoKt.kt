@file:JvmName("BelroRiaDtoKt")

package taxi.tap30.api.paymentsettings

import taxi.tap30.api.paymentsettings.BelroRiaDto.ActionType
import taxi.tap30.passenger.domain.entity.bnpl.BelroRia

/**
 * Maps to [BelroRia]
 */
@JvmName("toBelroRia")
fun BelroRiaDto.toBelroRia(): BelroRia {
    return BelroRia(
        title = title,
        icon = icon,
        backgroundColour = backgroundColour,
        borderColour = borderColour,
        button = BelroRia.Button(
            text = button.text,
            action = when (button.action.type) {
                // A missing url becomes an empty string, so the domain action always gets a
                // non-null url.
                ActionType.Redirect -> BelroRia.Action.Redirect(url = button.action.url ?: "")
                // ACTIVATION_API maps to ApiCall; jsonBody is passed on unchanged and may be null.
                ActionType.ActivationApi -> BelroRia.Action.ApiCall(
                    url = button.action.url ?: "",
                    body = button.action.jsonBody
                )
            }
        )
    )
}
