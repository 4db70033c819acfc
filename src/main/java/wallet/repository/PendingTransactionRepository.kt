package wallet.repository

import app.payment.wallet.PendingTransaction

/**
 * Wallet charges that are not settled yet.
 */
interface PendingTransactionRepository {
    suspend fun getPendingTransactions(): List<PendingTransaction>
}
