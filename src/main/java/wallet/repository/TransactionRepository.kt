package wallet.repository

import app.payment.wallet.TransactionFilter
import app.payment.wallet.TransactionItem

/**
 * Pages of the wallet's settled transactions, narrowed by [TransactionFilter]; page numbers start at 1.
 */
interface TransactionRepository {
    suspend fun getTransactions(filter: TransactionFilter, page: Int, limit: Int): List<TransactionItem>
}
