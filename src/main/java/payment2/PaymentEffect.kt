/*
 * Closed set of payment outcomes, so a when over them can be exhaustive without else.
 */
package payment2

sealed interface PaymentEffect {
    data class RedirectUrl(val url: String) : PaymentEffect

    data class SelectionRequired(val title: String?, val items: List<ChargeSelectionItem>) :
        PaymentEffect

    data class Toast(val message: String?, val variant: MessageSeverity) : PaymentEffect

    data object Unknown : PaymentEffect
}
