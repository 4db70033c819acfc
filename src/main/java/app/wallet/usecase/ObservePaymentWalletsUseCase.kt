/*
 * Returns the repository's payment wallets as a StateFlow whose value may be null, without
 * changing the flow.
 */
package app.wallet.usecase

import app.state4.PaymentWalletRepository
import payment2.PaymentWallets
import kotlinx.coroutines.flow.StateFlow as y0_2

class ObservePaymentWalletsUseCase(
    private val repository: PaymentWalletRepository,
) {

    fun execute(): y0_2<PaymentWallets?> {
        return repository.observePaymentWallets()
    }
}
