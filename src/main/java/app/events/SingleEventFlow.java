/*
 * A coroutine Flow that also exposes a current value through getValue.
 */
package app.events;

public interface SingleEventFlow<T> extends kotlinx.coroutines.flow.Flow<T> {
    @Override
    Object collect(kotlinx.coroutines.flow.FlowCollector flowCollector, kotlin.coroutines.Continuation continuation);

    T getValue();
}
