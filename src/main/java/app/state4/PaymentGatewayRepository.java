/*
 * Payment gateway access: a token that can be read or invalidated, a suspending change of a ride's
 * payment method with a credit amount that completes with the updated ride and its transaction,
 * and a suspending start of a payment.
 */
package app.state4;

import taxi.tap30.passenger.domain.entity.Payment;
import taxi.tap30.passenger.domain.entity.PaymentInfo;
import taxi.tap30.passenger.domain.entity.PaymentTransaction;
import taxi.tap30.passenger.domain.entity.Ride;

import kotlin.Pair;
import kotlin.coroutines.Continuation;

public interface PaymentGatewayRepository {
    String getToken();

    void invalidateToken();

    Object updateRidePaymentMethod_A0FU0rA(
        final String rideId,
        final Payment paymentMethod,
        final long creditAmountToUse,
        final Continuation<? super Pair<Ride, PaymentTransaction>> continuation
    );

    Object initPayment(
        final PaymentInfo paymentInfo,
        final Continuation<? super PaymentTransaction> continuation
    );
}
