/*
 * Maps a transaction DTO to a domain item: label becomes title, and time is wrapped in TimeEpoch
 * as date.
 */
package payment3

import app.payment.wallet.TransactionItem
import taxi.tap30.passenger.domain.entity.TimeEpoch
import taxi.tap30.wallet.api.dto.TransactionItemDto

fun TransactionItemDto.toTransactionItem(): TransactionItem = TransactionItem(
    title = label,
    amount = amount,
    service = service,
    date = TimeEpoch(time)
)
