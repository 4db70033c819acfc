/*
 * Suspend-style contract with no input, completing with a UseCaseResult.
 */
package domain.usecase;

import kotlin.coroutines.Continuation;

public interface NoArgUseCase {
   Object execute(Continuation<? super UseCaseResult> continuation);
}
