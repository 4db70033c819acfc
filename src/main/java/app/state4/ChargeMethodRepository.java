/*
 * Suspending payment calls: one loads the charge methods for a ride and a numeric type, and the
 * other performs a charge and returns its payment effect.
 */
package app.state4;

import payment2.ChargeMethodsState;
import payment2.ChargeRequest;
import payment2.PaymentEffect;

import kotlin.coroutines.Continuation;

public interface ChargeMethodRepository {
    Object getChargeMethods(
        final String rideId,
        final int type,
        final Continuation<? super ChargeMethodsState> continuation
    );

    Object charge(
        final ChargeRequest request,
        final Continuation<? super PaymentEffect> continuation
    );
}
