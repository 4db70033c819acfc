package app.events;

/**
 * Read-only view; getValue reads the current value without collecting the flow.
 */
public interface SingleEventFlow<T> extends w40.i<T> {
    @Override
    Object collect(w40.j_2 flowCollector, n30.f continuation);

    T getValue();
}
