/*
 * Serves one page of wallet transactions: the filter goes out in its query form, page and limit
 * pass unchanged, and the response data becomes transaction items.
 */
package app.wallet.gateway

import app.payment.wallet.TransactionFilter
import app.payment.wallet.TransactionItem
import app.wallet.api.WalletApi
import payment3.toTransactionFilterDto
import payment3.toTransactionItems
import wallet.repository.TransactionRepository

/**
 * Reads the wallet transactions from the server, one page at a time.
 */
class CoRiderDisplayImpl(
    private val paymentApi: WalletApi,
) : TransactionRepository {

    /**
     * Nothing here catches, so a failing call throws to the caller.
     */
    override suspend fun getTransactions(filter: TransactionFilter, page: Int, limit: Int): List<TransactionItem> =
        paymentApi.getTransactions(
            filter = filter.toTransactionFilterDto(),
            page = page,
            limit = limit,
        ).data.toTransactionItems()
}
