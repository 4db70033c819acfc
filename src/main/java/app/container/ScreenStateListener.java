/*
 * Callback receiving the new ToggleState whenever the screen state changes.
 */
package app.container;

import app.toggle.ToggleState;

public interface ScreenStateListener {
    void onScreenStateChange(ToggleState toggleState);
}
