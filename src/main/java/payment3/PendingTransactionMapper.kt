/*
 * Copies a pending-transaction DTO field by field into the domain type and wraps only the date in
 * TimeEpoch. toPendingTransactions calls it once per element.
 */
package payment3

import app.payment.wallet.PendingTransaction
import taxi.tap30.passenger.domain.entity.TimeEpoch
import taxi.tap30.wallet.api.dto.PendingTransactionDto

fun PendingTransactionDto.toPendingTransaction(): PendingTransaction = PendingTransaction(
    label = label,
    walletTypeText = walletTypeText,
    amount = amount,
    currency = currency,
    date = TimeEpoch(date),
    color = color,
    trackingCode = trackingCode
)
