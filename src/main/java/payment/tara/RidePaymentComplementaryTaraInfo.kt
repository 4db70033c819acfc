package payment.tara

import payment.method.ItemStatus
import payment.method.PaymentMethodItem

/**
 * priceToPay is passengerShare less the credit covering it, so it stays between zero and
 * passengerShare.
 */
data class RidePaymentComplementaryTaraInfo(
    override val status: ItemStatus,
    val priceToPay: Long,
    val passengerShare: Long,
) : PaymentMethodItem
