/*
 * Suspending cache contract that clears the stored discount data or returns it as observable
 * state.
 */
package app.data.sync;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.StateFlow;

public interface CachedDataSource {
    Object clearData(Continuation<? super Unit> continuation);

    Object getData(Continuation<? super StateFlow<DiscountCenterData>> continuation);
}
