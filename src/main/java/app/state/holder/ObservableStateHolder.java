/*
 * Declares a holder that accepts ObservedState updates and exposes the current state through
 * observe.
 */
package app.state.holder;

import a50.y0_2;

public interface ObservableStateHolder {
    void update(ObservedState state);

    y0_2<ObservedState> observe();
}
