/*
 * Factory that returns a new SingleEventFlowImpl on each call, typed as WritableSingleEventFlow.
 */
package app.events;

public final class EventFlowsKt {
    public static final <T> WritableSingleEventFlow<T> MutableSingleEventFlow() {
        return new SingleEventFlowImpl<>();
    }
}
