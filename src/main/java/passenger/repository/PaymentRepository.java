/*
 * Payment contract: start a payment transaction, change a ride's payment method at a timestamp,
 * and read or invalidate a token.
 */
package passenger.repository;

import kotlin.Pair;
import kotlin.coroutines.Continuation;

import taxi.tap30.passenger.domain.entity.Payment;
import taxi.tap30.passenger.domain.entity.PaymentInfo;
import taxi.tap30.passenger.domain.entity.PaymentTransaction;
import taxi.tap30.passenger.domain.entity.Ride;

public interface PaymentRepository {
    String getToken();

    Object initPayment(PaymentInfo paymentInfo, Continuation<? super PaymentTransaction> continuation);

    /**
     * Drops the token that getToken returns.
     */
    void invalidateToken();

    /**
     * Resumes with both the updated Ride and the PaymentTransaction.
     */
    Object updateRidePaymentMethod_A0FU0rA(String rideId, Payment payment, long timestamp, Continuation<? super Pair<Ride, PaymentTransaction>> continuation);
}
