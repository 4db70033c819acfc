/*
 * Returns the pending transactions fetched from the wallet remote data source, unfiltered.
 */
package wallet.usecase

import wallet.repository.PendingTransactionRepository as WalletRemoteDataSource

import app.payment.wallet.PendingTransaction

class GetPendingTransactionsUseCase(
    private val pendingTransactionsRepository: WalletRemoteDataSource,
) {
    suspend fun execute(): List<PendingTransaction> {
        return pendingTransactionsRepository.getPendingTransactions()
    }
}
