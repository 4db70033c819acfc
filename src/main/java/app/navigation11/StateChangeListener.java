/*
 * Callback receiving the CameraMode when a state-change event is delivered.
 */
package app.navigation11;

import app.map2.CameraMode;

public interface StateChangeListener {
    void onStateChanged(CameraMode cameraMode);
}
