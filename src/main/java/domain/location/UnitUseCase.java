/*
 * Suspend-style contract with no input that completes with Unit.
 */
package domain.location;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface UnitUseCase {
   Object execute(Continuation<? super Unit> continuation);
}
