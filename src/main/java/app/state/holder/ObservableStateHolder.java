/*
 * Declares a holder that accepts ObservedState updates and exposes the current state through
 * observe.
 */
package app.state.holder;

import kotlinx.coroutines.flow.StateFlow;

public interface ObservableStateHolder {
    void update(ObservedState state);

    StateFlow<ObservedState> observe();
}
