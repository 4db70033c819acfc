/*
 * Adds emitting to the single-event flow: emit suspends, tryEmit reports success as a boolean
 * without suspending, and asSingleEventFlow hands out the read-only view.
 */
package app.events;

import kotlin.Unit;

public interface WritableSingleEventFlow<T> extends SingleEventFlow<T> {
    SingleEventFlow<T> asSingleEventFlow();

    @Override
    Object collect(kotlinx.coroutines.flow.FlowCollector flowCollector, kotlin.coroutines.Continuation continuation);

    Object emit(T t, kotlin.coroutines.Continuation<? super Unit> continuation);

    @Override
    T getValue();

    boolean tryEmit(T t);
}
