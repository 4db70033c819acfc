/*
 * Maps navigation button states to camera modes; both transition states resolve to the mode they
 * are heading toward.
 */
package app.navigation5

import app.map2.CameraMode
import app.ui.state.ButtonState

fun ButtonState.toNavigationCameraState() = when (this) {
    ButtonState.IDLE -> CameraMode.Idle
    ButtonState.OVERVIEW -> CameraMode.Overview
    ButtonState.FOLLOWING -> CameraMode.Following
    ButtonState.TRANSITION_TO_OVERVIEW -> CameraMode.Overview
    ButtonState.TRANSITION_TO_FOLLOWING -> CameraMode.Following
}
