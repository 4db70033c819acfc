/*
 * Maps each entry of the DTO's transactions list in order, so an empty list gives an empty list.
 */
package payment3

import app.payment.wallet.PendingTransaction
import taxi.tap30.wallet.api.dto.PendingTransactionsDto

fun PendingTransactionsDto.toPendingTransactions(): List<PendingTransaction> = transactions.map {
    it.toPendingTransaction()
}
