/*
 * Stand-in for the Mapbox Navigation SDK (v2), which no reachable registry serves. It holds only the
 * members this app calls, doing the plain work they imply; no routing engine, nothing is rendered.
 */
package app.resource

import app.ui.state.ButtonState

/** Told every time the navigation camera changes state. */
fun interface CameraStateObserver {
    fun onNavigationCameraStateChanged(navigationCameraState: ButtonState)
}
