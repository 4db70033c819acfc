/*
 * Contract for a suspending use case that takes no input and yields a PaymentStatus3.
 */
package app.wallet.usecase;

import payment2.PaymentStatus3;

import kotlin.coroutines.Continuation;

public interface LatestStatusFetcher {
    Object execute(Continuation<? super PaymentStatus3> continuation);
}
