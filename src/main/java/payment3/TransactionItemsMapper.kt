/*
 * Converts every DTO transaction, in order, into a domain TransactionItem using toTransactionItem.
 */
package payment3

import app.payment.wallet.TransactionItem
import taxi.tap30.wallet.api.dto.TransactionItemsDto

fun TransactionItemsDto.toTransactionItems(): List<TransactionItem> = transactions.map {
    it.toTransactionItem()
}
