package app.events;

import h30.l0_2;

/**
 * tryEmit takes no continuation, so it can be called without suspending. emit suspends.
 */
public interface WritableSingleEventFlow<T> extends SingleEventFlow<T> {
    SingleEventFlow<T> asSingleEventFlow();

    @Override
    Object collect(w40.j_2 flowCollector, n30.f continuation);

    Object emit(T t, n30.f<? super l0_2> continuation);

    @Override
    T getValue();

    boolean tryEmit(T t);
}
