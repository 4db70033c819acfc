/*
 * Pairs a click handler with an observable button state for a view.
 */
package routepreview;

import android.view.View;

import kotlinx.coroutines.flow.StateFlow;

import button.ButtonState;

public interface ButtonStateListener {
    void onClick(View view);
    StateFlow<ButtonState> getButtonState();
}
