/*
 * Embeds a Mapbox MapView in Compose and draws a Compose overlay of markers and arcs on top of it,
 * placed at screen points projected from map coordinates. The view is built once per composition:
 * it loads the style, moves the camera through moveCameraTo, and then projects the markers. Each
 * later map move re-projects both the marker and arc lists into two mutable states, and writing
 * those states recomposes the overlay. Host lifecycle events are forwarded to the MapView, and
 * leaving composition stops and releases it. Preview and inspection mode show a plain placeholder
 * instead.
 */
package app.compose.map

import android.animation.Animator
import android.graphics.PointF
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.mapbox.android.gestures.MoveGestureDetector
import com.mapbox.maps.MapInitOptions
import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.ResourceOptions
import com.mapbox.maps.plugin.animation.MapAnimationOptions
import com.mapbox.maps.plugin.animation.flyTo
import com.mapbox.maps.plugin.attribution.attribution
import com.mapbox.maps.plugin.compass.compass
import com.mapbox.maps.plugin.gestures.OnMoveListener
import com.mapbox.maps.plugin.gestures.addOnMapClickListener
import com.mapbox.maps.plugin.gestures.addOnMoveListener
import com.mapbox.maps.plugin.gestures.gestures
import com.mapbox.maps.plugin.logo.logo
import com.mapbox.maps.plugin.scalebar.scalebar
import org.koin.compose.currentKoinScope
import app.camera.MapboxProjectionHandler
import app.map5.MapStateManagerViewModel as MapViewModel
import app.theme2.GalrotixTheme
import compose.extension.OnLifecycleEvent
import app.compose.layout.WithLtr
import kotlinx.collections.immutable.ImmutableList as c_2
import kotlinx.collections.immutable.persistentListOf
import org.koin.viewmodel.defaultExtras
import org.koin.viewmodel.resolveViewModel

/**
 * Reads .value at call time, so a listener created once still sees whatever list was passed in the
 * latest recomposition.
 */
fun getCurrentMarkers(state: State<c_2<ComposeMapMarker>>) =
    state.value

fun getCurrentArcs(state: State<c_2<MapArcLocation>>) =
    state.value

fun getMarkersState(state: MutableState<c_2<ComposeMarker>>) =
    state.value

/**
 * Replacing the whole list is what triggers recomposition of the overlay that reads this state.
 */
fun setMarkersState(state: MutableState<c_2<ComposeMarker>>, marker: c_2<ComposeMarker>) {
    state.value = marker
}

fun getArcsState(state: MutableState<c_2<ComposeArc>>) =
    state.value

fun setArcsState(state: MutableState<c_2<ComposeArc>>, arcs: c_2<ComposeArc>) {
    state.value = arcs
}

/**
 * Stands in for the map in inspection mode, where no MapView or view model can be created.
 */
@Composable
private fun MapPreview(modifier: Modifier) {
    Box(
        modifier = modifier.background(Color.Blue),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = "نقشه اینجاست!",
            color = Color.White,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * Applies one flag to every listed gesture, so with false the map ignores pans, zooms and
 * rotations from the user.
 */
private fun MapView.setGesturesEnabled(enables: Boolean) {
    gestures.updateSettings {
        rotateEnabled = enables
        quickZoomEnabled = enables
        pinchToZoomEnabled = enables
        scrollEnabled = enables
        doubleTapToZoomInEnabled = enables
        pinchToZoomDecelerationEnabled = enables
        simultaneousRotateAndPinchToZoomEnabled = enables
    }
}

/**
 * Turns off the built-in compass, attribution, scale bar and logo, leaving the Compose overlay as
 * the only visible decoration.
 */
private fun MapView.hideMapUi() {
    compass.enabled = false
    attribution.enabled = false
    scalebar.enabled = false
    logo.enabled = false
}

@Composable
fun GalrotixComposeMap(
    modifier: Modifier = Modifier,
    markers: c_2<ComposeMapMarker> = persistentListOf(),
    arcs: c_2<MapArcLocation> = persistentListOf(),
    backgroundColor: Color = GalrotixTheme.colors.surface.background,
    cameraUpdate: CameraUpdate? = null,
    gesturesEnabled: Boolean = false,
    onClick: () -> Unit = {},
) {

    if (LocalInspectionMode.current) {
        MapPreview(modifier)
        return
    }

    val context = LocalContext.current
    // Fails fast with this message when no owner is provided, because the view model below needs a
    // ViewModelStore.
    val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    // Looks up the view model in the owner's store through the current Koin scope, so compositions
    // under the same owner get the same instance.
    val mapViewModel = resolveViewModel(
        MapViewModel::class,
        viewModelStoreOwner.viewModelStore,
        null,
        defaultExtras(viewModelStoreOwner),
        null,
        currentKoinScope(),
        null,
    ) as MapViewModel

    // The listeners inside remember are created only once, so they read markers and arcs through
    // these states to pick up later lists.
    val currentMarkers = rememberUpdatedState(markers)
    val currentArcs = rememberUpdatedState(arcs)
    // These hold the projected screen-space results, which start empty and are filled only by the
    // callbacks below.
    val markersState = remember { mutableStateOf<c_2<ComposeMarker>>(persistentListOf()) }
    val arcsState = remember { mutableStateOf<c_2<ComposeArc>>(persistentListOf()) }

    // The block runs only on first composition, so later changes to backgroundColor,
    // gesturesEnabled, cameraUpdate and onClick don't reach this view.
    val view = remember {
        val resourceOptions = ResourceOptions.Builder()
            .accessToken("fakeAccessToken")
            .build()

        val init = MapInitOptions(context, resourceOptions)

        val mapView = MapView(context, init).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
            )
            hideMapUi()
            setBackgroundColor(backgroundColor.toArgb())
        }

        val map = mapView.getMapboxMap()

        mapView.setGesturesEnabled(gesturesEnabled)

        // Converts map coordinates to screen positions for the current camera, so its results go
        // stale whenever the camera changes.
        val projectionHandler = MapboxProjectionHandler(map)

        // Re-project markers and arcs to screen coordinates while the map moves
        map.addOnMoveListener(
            object : OnMoveListener {
                // Runs for each move step and rebuilds both lists, so the overlay follows the pan
                // frame by frame.
                override fun onMove(detector: MoveGestureDetector): Boolean {
                    setMarkersState(
                        markersState,
                        getCurrentMarkers(currentMarkers).getMarkers { PointF(projectionHandler.toScreenLocation(it)) },
                    )
                    setArcsState(
                        arcsState,
                        getCurrentArcs(currentArcs).getArcs { PointF(projectionHandler.toScreenLocation(it)) },
                    )
                    // Returning false leaves the gesture unconsumed, so the map itself keeps
                    // panning.
                    return false
                }

                override fun onMoveBegin(detector: MoveGestureDetector) = Unit
                override fun onMoveEnd(detector: MoveGestureDetector) = Unit
            },
        )

        // Returning false lets the click keep propagating to any other click listeners on the map.
        map.addOnMapClickListener {
            onClick()
            false
        }

        // The camera can only be placed after the style loads, and the markers are projected only
        // after the camera settles, so their first positions match the final view.
        map.loadStyleUri(mapViewModel.mapStyle.styleUrl) { _ ->
            moveCameraTo(cameraUpdate, map) {
                markersState.value =
                    getCurrentMarkers(currentMarkers).getMarkers { PointF(projectionHandler.toScreenLocation(it)) }
            }
        }

        mapView
    }

    // Keeps the MapView's start, stop and destroy calls in step with the host lifecycle while the
    // composable stays in composition.
    OnLifecycleEvent { _, event ->
        when (event) {
            Lifecycle.Event.ON_START -> view.onStart()
            Lifecycle.Event.ON_STOP -> view.onStop()
            Lifecycle.Event.ON_DESTROY -> view.onDestroy()
            else -> Unit
        }
    }

    // Leaving composition while the host lives on must still stop and release the MapView.
    val hostLifecycle = LocalLifecycleOwner.current.lifecycle
    DisposableEffect(view) {
        onDispose {
            // For example, if the host is RESUMED at disposal, both onStop and onDestroy run. If
            // it is already DESTROYED, neither runs here, and teardown is left to the lifecycle
            // branch above.
            if (hostLifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) view.onStop()
            if (hostLifecycle.currentState != Lifecycle.State.DESTROYED) view.onDestroy()
        }
    }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // The factory returns the remembered view, so the same MapView instance is reused across
        // recompositions.
        AndroidView(
            modifier = Modifier.fillMaxSize(),
            factory = { view },
        )

        WithLtr {
            // The overlay fills the same box as the map, so projected pixel points line up with
            // the map's own drawing.
            ComposeMapOverlay(
                arcs = getArcsState(arcsState),
                markers = getMarkersState(markersState),
                modifier = Modifier.fillMaxSize(),
            )
        }
    }
}

/**
 * When cameraUpdate is null, or toCameraOptions returns null, nothing moves and onDone is never
 * called. In that case the markers stay empty until the first move.
 */
private fun moveCameraTo(cameraUpdate: CameraUpdate?, map: MapboxMap, onDone: () -> Unit) {

    if (cameraUpdate != null) {
        val cameraOptions = cameraUpdate.execute().toCameraOptions(map)

        cameraOptions?.let {
            when {
                // The map is not laid out yet, so try again shortly
                cameraOptions.zoom == 0.0 -> {
                    // Reschedules the whole call on the main thread every 100 ms until the options
                    // report a nonzero zoom.
                    Handler(Looper.getMainLooper()).postDelayed(
                        { moveCameraTo(cameraUpdate, map, onDone) },
                        100,
                    )
                }

                cameraUpdate.shouldAnimate -> {
                    // With animation, onDone runs only from onAnimationEnd, so markers are
                    // projected at the camera's final position.
                    map.flyTo(
                        cameraOptions,
                        MapAnimationOptions.Builder()
                            .animatorListener(object : Animator.AnimatorListener {
                                override fun onAnimationStart(animation: Animator) {
                                }

                                override fun onAnimationEnd(animation: Animator) {
                                    onDone()
                                }

                                override fun onAnimationCancel(animation: Animator) {
                                }

                                override fun onAnimationRepeat(animation: Animator) {
                                }
                            })
                            .build(),
                    )
                }

                else -> {
                    // Without animation the camera jumps at once, so onDone can run right away.
                    map.setCamera(cameraOptions)
                    onDone()
                }
            }
        }
    }
}
