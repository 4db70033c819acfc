package wallet.repository

import payment2.PaymentStatus

/**
 * The payment status of one ride.
 */
interface PaymentStatusRepository {
    suspend fun getPaymentStatus(rideId: String): PaymentStatus
}
