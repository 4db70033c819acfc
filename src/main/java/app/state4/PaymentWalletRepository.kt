package app.state4

import payment2.PaymentWallets
import payment2.WalletItemType

import kotlinx.coroutines.flow.StateFlow

interface PaymentWalletRepository {
    /**
     * types picks which wallet kinds to fetch. observePaymentWallets is non-suspending and exposes
     * the current wallets as a StateFlow.
     */
    suspend fun getRemotePaymentWallets(include: Set<WalletItemType>): PaymentWallets

    fun observePaymentWallets(): StateFlow<PaymentWallets?>
}
