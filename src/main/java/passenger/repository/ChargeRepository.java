/*
 * Suspending wallet top-up: first list charge methods for a source, amount and type, then submit a
 * ChargeRequest for a result.
 */
package passenger.repository;

import kotlin.coroutines.Continuation;

import paymentwallet.ChargeMethods;
import paymentwallet.ChargeRequest;
import paymentwallet.ChargeResult;
import paymentwallet.ChargeType;

public interface ChargeRepository {
    Object charge(ChargeRequest chargeRequest, Continuation<? super ChargeResult> continuation);

    Object getChargeMethods(String source, int amount, ChargeType chargeType, Continuation<? super ChargeMethods> continuation);
}
