package app.store;

import state.ObservableValue;

/**
 * Reads go through observe(); writes replace the value through update().
 */
public interface ValueStore {
    ObservableValue<LanleLor> observe();
    void update(LanleLor newValue);
}
