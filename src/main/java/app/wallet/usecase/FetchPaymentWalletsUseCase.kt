/*
 * Fetches payment wallets from the repository's remote source, passing the filter through, with an
 * empty set as the default.
 */
package app.wallet.usecase

import app.state4.PaymentWalletRepository
import payment2.PaymentWallets
import payment2.WalletItemType

class FetchPaymentWalletsUseCase(
    private val repository: PaymentWalletRepository,
) {
    suspend fun execute(filter: Set<WalletItemType> = emptySet()): PaymentWallets {
        return repository.getRemotePaymentWallets(filter)
    }
}
