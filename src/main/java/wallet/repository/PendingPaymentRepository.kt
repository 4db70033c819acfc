package wallet.repository

import app.payment.wallet.PendingPayment
import kotlinx.coroutines.flow.Flow

/**
 * Holds the latest pending ride payment pushed by the server; null when there is none.
 */
interface PendingPaymentRepository {
    fun observePendingPayment(): Flow<PendingPayment?>

    fun applyPendingPaymentFromSocket(pendingPayment: PendingPayment)
}
