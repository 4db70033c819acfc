package app.payment.wallet

import taxi.tap30.passenger.domain.entity.TimeEpoch

/**
 * One settled wallet transaction, as the transactions list shows it.
 */
data class TransactionItem(
    val title: String,
    val amount: Long,
    val service: String,
    val date: TimeEpoch,
)
