package app.wallet.gateway

import app.payment.wallet.PendingPayment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import wallet.repository.PendingPaymentRepository

/**
 * In-memory store of the latest pending payment received from the socket; starts empty.
 */
class LocalWalletSourceImpl : PendingPaymentRepository {

    private val pendingPayment = MutableStateFlow<PendingPayment?>(null)

    override fun observePendingPayment(): Flow<PendingPayment?> = pendingPayment

    override fun applyPendingPaymentFromSocket(pendingPayment: PendingPayment) {
        this.pendingPayment.value = pendingPayment
    }
}
