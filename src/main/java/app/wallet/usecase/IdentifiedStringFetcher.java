/*
 * Contract for a suspending use case that takes a long and yields a String.
 */
package app.wallet.usecase;

import kotlin.coroutines.Continuation;

public interface IdentifiedStringFetcher {
    Object execute(long j, Continuation<? super String> continuation);
}
