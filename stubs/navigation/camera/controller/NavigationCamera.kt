/*
 * Stand-in for the Mapbox Navigation SDK (v2), which no reachable registry serves. It holds only the
 * members this app calls, doing the plain work they imply; no routing engine, nothing is rendered.
 */
package navigation.camera.controller

import app.resource.CameraStateObserver
import app.ui.state.ButtonState
import app.viewport.ViewportDataSource
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.plugin.animation.CameraAnimationsPlugin
import com.mapbox.maps.plugin.animation.MapAnimationOptions
import navigation.camera.transition.TransitionOptions

/**
 * The navigation camera: moves the map to the following or overview frame of its
 * [ViewportDataSource] and, while in one of those states, follows every new frame. Idle leaves the
 * camera where it is.
 */
class NavigationCamera(
    private val mapboxMap: MapboxMap,
    private val cameraPlugin: CameraAnimationsPlugin,
    private val viewportDataSource: ViewportDataSource,
) {
    var state: ButtonState = ButtonState.IDLE
        private set

    private val stateObservers = mutableListOf<CameraStateObserver>()
    private var frameTransitionOptions: TransitionOptions = TransitionOptions.Builder().build()

    init {
        viewportDataSource.registerUpdateObserver { onViewportUpdated(it) }
    }

    @JvmOverloads
    fun requestNavigationCameraToFollowing(
        stateTransitionOptions: TransitionOptions = TransitionOptions.Builder().build(),
        frameTransitionOptions: TransitionOptions = TransitionOptions.Builder().build(),
    ) {
        if (state == ButtonState.FOLLOWING || state == ButtonState.TRANSITION_TO_FOLLOWING) return
        this.frameTransitionOptions = frameTransitionOptions
        setState(ButtonState.TRANSITION_TO_FOLLOWING)
        move(viewportDataSource.followingCameraOptions, stateTransitionOptions)
        setState(ButtonState.FOLLOWING)
    }

    @JvmOverloads
    fun requestNavigationCameraToOverview(
        stateTransitionOptions: TransitionOptions = TransitionOptions.Builder().build(),
        frameTransitionOptions: TransitionOptions = TransitionOptions.Builder().build(),
    ) {
        if (state == ButtonState.OVERVIEW || state == ButtonState.TRANSITION_TO_OVERVIEW) return
        this.frameTransitionOptions = frameTransitionOptions
        setState(ButtonState.TRANSITION_TO_OVERVIEW)
        move(viewportDataSource.overviewCameraOptions, stateTransitionOptions)
        setState(ButtonState.OVERVIEW)
    }

    fun requestNavigationCameraToIdle() {
        setState(ButtonState.IDLE)
    }

    /** The observer is told the current state at once. */
    fun registerNavigationCameraStateChangeObserver(observer: CameraStateObserver) {
        stateObservers += observer
        observer.onNavigationCameraStateChanged(state)
    }

    fun unregisterNavigationCameraStateChangeObserver(observer: CameraStateObserver) {
        stateObservers -= observer
    }

    private fun onViewportUpdated(source: ViewportDataSource) {
        when (state) {
            ButtonState.FOLLOWING -> move(source.followingCameraOptions, frameTransitionOptions)
            ButtonState.OVERVIEW -> move(source.overviewCameraOptions, frameTransitionOptions)
            else -> Unit
        }
    }

    private fun move(cameraOptions: CameraOptions, transitionOptions: TransitionOptions) {
        val animation = MapAnimationOptions.Builder().duration(transitionOptions.maxDuration).build()
        cameraPlugin.easeTo(cameraOptions, animation)
    }

    private fun setState(newState: ButtonState) {
        if (newState == state) return
        state = newState
        stateObservers.toList().forEach { it.onNavigationCameraStateChanged(newState) }
    }
}
