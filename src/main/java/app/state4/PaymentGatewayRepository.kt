package app.state4

import taxi.tap30.passenger.domain.entity.Payment
import taxi.tap30.passenger.domain.entity.PaymentInfo
import taxi.tap30.passenger.domain.entity.PaymentTransaction
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideId

import kotlin.Pair

interface PaymentGatewayRepository {
    val token: String?

    fun invalidateToken()

    /**
     * creditAmountToUse is a long. The call resolves to both the updated Ride and the
     * PaymentTransaction, as a Pair.
     */
    suspend fun updateRidePaymentMethod(rideId: RideId, paymentMethod: Payment, creditAmountToUse: Long): Pair<Ride, PaymentTransaction?>

    suspend fun initPayment(paymentInfo: PaymentInfo): PaymentTransaction
}
