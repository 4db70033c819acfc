package app.payment.option

import payment.method.PaymentMethodItem

/**
 * Wallet card data; status picks which content toUiModel builds.
 */
data class RidePaymentComplementarySollafenWalletInfo(
    override val status: PaymentOptionState,
    val priceToPay: Long,
    val passengerShare: Long,
    val balanceValue: Long,
    val isDirectDebitActive: Boolean,
    val hasDirectDebitContract: Boolean,
    val suggestedTopUps: List<Int>
) : PaymentMethodItem
