/*
 * Defines fixed upper bounds for camera transition durations and two NavigationCamera extensions
 * that request the following or overview state with them. Each request builds two
 * TransitionOptions: one caps the state change and one caps frame changes. Overview's state
 * transition gets the shorter cap.
 */
package app.navigation.customization

import navigation.camera.controller.NavigationCamera
import navigation.camera.transition.TransitionOptions

const val OVERVIEW_FRAME_TRANSITION_MAX_DURATION = 1_000L
const val FOLLOWING_FRAME_TRANSITION_MAX_DURATION = 1_000L
/**
 * Half of each of the other three caps, so entering overview is bounded tighter than entering
 * following.
 */
const val OVERVIEW_STATE_TRANSITION_MAX_DURATION = 500L
const val FOLLOWING_STATE_TRANSITION_MAX_DURATION = 1_000L

/**
 * Requests the following state with the customized transition durations
 */
fun NavigationCamera.requestNavigationCameraToCustomizedFollowing() {
    // New TransitionOptions are built on every call; only maxDuration is set, and every other
    // option keeps the builder's default.
    requestNavigationCameraToFollowing(
        stateTransitionOptions = TransitionOptions.Builder().maxDuration(FOLLOWING_STATE_TRANSITION_MAX_DURATION).build(),
        frameTransitionOptions = TransitionOptions.Builder().maxDuration(FOLLOWING_FRAME_TRANSITION_MAX_DURATION).build()
    )
}

/**
 * Requests the overview state with the customized transition durations
 */
fun NavigationCamera.requestNavigationCameraToCustomizedOverview() {
    requestNavigationCameraToOverview(
        stateTransitionOptions = TransitionOptions.Builder().maxDuration(OVERVIEW_STATE_TRANSITION_MAX_DURATION).build(),
        frameTransitionOptions = TransitionOptions.Builder().maxDuration(OVERVIEW_FRAME_TRANSITION_MAX_DURATION).build()
    )
}
