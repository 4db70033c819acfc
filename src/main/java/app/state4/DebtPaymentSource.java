/*
 * Single suspending debt payment call that completes with a String result.
 */
package app.state4;

import kotlin.coroutines.Continuation;

public interface DebtPaymentSource {
    Object payDebt(Continuation<? super String> continuation);
}
