/*
 * Payment contract: start a payment transaction, change a ride's payment method at a timestamp,
 * and read or invalidate a token.
 */
package passenger.repository

import kotlin.Pair

import taxi.tap30.passenger.domain.entity.Payment
import taxi.tap30.passenger.domain.entity.PaymentInfo
import taxi.tap30.passenger.domain.entity.PaymentTransaction
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideId

interface PaymentRepository {
    val token: String

    suspend fun initPayment(paymentInfo: PaymentInfo): PaymentTransaction

    /**
     * Drops the token that getToken returns.
     */
    fun invalidateToken()

    /**
     * Resumes with both the updated Ride and the PaymentTransaction.
     */
    suspend fun updateRidePaymentMethod(rideId: RideId, payment: Payment, amount: Long): Pair<Ride, PaymentTransaction>
}
