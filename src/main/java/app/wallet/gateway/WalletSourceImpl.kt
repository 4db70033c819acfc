package app.wallet.gateway

import app.payment.wallet.PendingTransaction
import app.wallet.api.WalletApi
import payment3.toPendingTransactions
import wallet.repository.PendingTransactionRepository

/**
 * Reads the wallet charges that are not settled yet from the server.
 */
class WalletSourceImpl(
    private val paymentApiDataSource: WalletApi,
) : PendingTransactionRepository {

    override suspend fun getPendingTransactions(): List<PendingTransaction> =
        paymentApiDataSource.getPendingTransactions().data.toPendingTransactions()
}
