/*
 * Suspending call that pays the user's debt and resumes with a String.
 */
package passenger.repository;

import kotlin.coroutines.Continuation;

public interface DebtPayer {
    Object payDebt(Continuation<? super String> continuation);
}
