package payment.mapping

import payment2.ChargeMethod
import payment2.ChargeRequest
import payment2.ChargeSelectionItem
import payment2.MessageSeverity
import payment2.PaymentEffect
import payment2.ChargeMethodsState
import taxi.tap30.api.paymentsettings.ChargeMethodDto
import taxi.tap30.api.paymentsettings.ChargeSelectionItemDto
import taxi.tap30.api.paymentsettings.ChargeWalletRequestDto
import taxi.tap30.api.paymentsettings.ChargeWalletResponseDto
import taxi.tap30.api.paymentsettings.ProviderBadgeDto
import taxi.tap30.api.paymentsettings.ChargeMethodsResponseDto
import taxi.tap30.api.paymentsettings.toProviderHealth

fun ChargeRequest.toChargeWalletRequestDto(): ChargeWalletRequestDto = ChargeWalletRequestDto(
    walletType = walletType,
    id = id,
    amount = amount,
    orderId = orderId,
)

/** A null method list becomes an empty one. */
fun ChargeMethodsResponseDto.toChargeMethodsState(): ChargeMethodsState = when (this) {
    is ChargeMethodsResponseDto.Methods -> ChargeMethodsState.Methods(ralvaLor.orEmpty().mapNotNull { it.toChargeMethod() })
    is ChargeMethodsResponseDto.Action -> ChargeMethodsState.Action(chargeAction.toPaymentEffect())
    ChargeMethodsResponseDto.Unknown -> ChargeMethodsState.Unknown
}

/**
 * The effect is read from the keys present: a url redirects, items ask for a selection, a message
 * or variant is a toast; none of them is Unknown.
 */
fun ChargeWalletResponseDto.toPaymentEffect(): PaymentEffect = when {
    url != null -> PaymentEffect.RedirectUrl(url)
    items != null -> PaymentEffect.SelectionRequired(title, items.mapNotNull { it.toChargeSelectionItem() })
    message != null || variant != null -> PaymentEffect.Toast(message, variant.toMessageSeverity())
    else -> PaymentEffect.Unknown
}

/** A method without wallet type, id or title can't be shown or charged, so it maps to null. */
fun ChargeMethodDto.toChargeMethod(): ChargeMethod? {
    return ChargeMethod(
        type = type ?: return null,
        id = id ?: return null,
        title = title ?: return null,
        description = description,
        icon = icon,
        balance = balance,
        walletName = walletName,
        badge = badge?.toChargeMethodBadge(),
        isDisabled = isDisabled == true,
        health = health?.toProviderHealth(),
    )
}

/** Only walletType, id and title are required; an item missing one of them maps to null. */
fun ChargeSelectionItemDto.toChargeSelectionItem(): ChargeSelectionItem? {
    return ChargeSelectionItem(
        walletType = walletType ?: return null,
        id = id ?: return null,
        title = title ?: return null,
        description = description,
        icon = icon,
        balance = balance,
    )
}

fun ProviderBadgeDto.toChargeMethodBadge(): ChargeMethod.Badge =
    ChargeMethod.Badge(text = text, variant = type.toMessageSeverity())

/** Matched by name, ignoring case; null or an unknown value becomes Info. */
private fun String?.toMessageSeverity(): MessageSeverity =
    MessageSeverity.entries.firstOrNull { it.name.equals(this, ignoreCase = true) } ?: MessageSeverity.Info
