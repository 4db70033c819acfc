/*
 * Fetches the list of pending transactions from the repository in a single suspend call.
 */
package wallet.usecase

import app.payment.wallet.PendingTransaction
import wallet.repository.PendingTransactionRepository

class PendingTransactionsUseCase(private val pendingTransactionsRepository: PendingTransactionRepository) {
    suspend fun execute(): List<PendingTransaction> = pendingTransactionsRepository.getPendingTransactions()
}
