/*
 * Exposes a Vpm value through observe as an ObservableValue; update takes a new Vpm.
 */
package app.store;

import state.ObservableValue;

public interface ValueStore {
    ObservableValue<Vpm> observe();
    void update(Vpm newValue);
}
