package app.payment.wallet

import taxi.tap30.passenger.domain.entity.TimeEpoch

/**
 * A wallet charge that is not settled yet, as the pending list shows it.
 */
data class PendingTransaction(
    val label: String,
    val walletTypeText: String,
    val amount: Long,
    val currency: String,
    val date: TimeEpoch,
    val color: String?,
    val trackingCode: String?,
)
