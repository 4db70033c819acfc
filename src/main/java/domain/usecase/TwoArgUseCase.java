/*
 * Suspend-style contract: two strings in, completes with Unit through the continuation.
 */
package domain.usecase;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface TwoArgUseCase {
   Object execute(String first, String second, Continuation<? super Unit> continuation);
}
