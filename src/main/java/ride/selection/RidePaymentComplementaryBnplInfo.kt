package ride.selection

import payment.method.PaymentMethodItem

/**
 * balance is null when the payment setting has no BNPL contract. status is never null here,
 * because null statuses produce no card.
 */
data class RidePaymentComplementaryBnplInfo(
    override val status: SelectionState,
    val balance: Long?,
    val passengerShare: Long,
) : PaymentMethodItem
