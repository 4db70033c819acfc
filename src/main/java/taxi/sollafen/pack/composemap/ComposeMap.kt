/*
 * Hosts a Mapbox MapView inside Compose and drives it from a second composition whose applier
 * wraps the loaded MapboxMap. ComposeMap creates the view once and ties it to the Android
 * lifecycle through MapLifecycle. It then waits for the map with awaitMap and builds a Composition
 * on MapApplier, whose MapNode pushes map properties, UI settings and camera state onto the map
 * through setters. The latest arguments reach that inner composition through rememberUpdatedState
 * holders, so the outer function can recompose without rebuilding it. The overlay appears only
 * after both layout coordinates and the loaded flag are set, and rememberCameraPositionState keeps
 * camera state across recreation through its Saver.
 */
package taxi.sollafen.pack.composemap

import android.content.ComponentCallbacks
import android.content.res.Configuration
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposeNode
import androidx.compose.runtime.Composition
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCompositionContext
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.maps.MapView
import com.mapbox.mapboxsdk.maps.MapboxMap
import kotlinx.coroutines.awaitCancellation
import kotlin.coroutines.suspendCoroutine

/**
 * Default for styleUrl, which is handed to MapApplier as it stands; a caller passing null passes
 * null through.
 */
const val mapDefaultURL = "https://maps.example/styles/customer/style.json"

@Composable
fun ComposeMap(
    modifier: Modifier = Modifier,
    cameraPositionState: MapCameraState = rememberCameraPositionState(),
    mapProperties: MapProperties = DefaultMapProperties,
    uiSettings: MapUiSettings = DefaultMapUiSettings,
    mapName: String? = null,
    styleUrl: String? = mapDefaultURL,
    content: @Composable (BlueNotificationBinding.() -> Unit)? = null,
    overlay: @Composable (MapScope.() -> Unit)? = null,
) {
    // Layout coordinates of the map, handed to the overlay.
    val layoutCoordinates: MutableState<LayoutCoordinates?> = remember { mutableStateOf(null) }

    // Each layout pass writes new coordinates into state, which recomposes the overlay check
    // further down.
    Box(
        modifier = modifier.onGloballyPositioned { coordinates ->
            layoutCoordinates.value = coordinates
        },
        contentAlignment = Alignment.TopStart,
    ) {
        val context = LocalContext.current
        // The same MapView instance is kept across recompositions; the AndroidView factory, the
        // lifecycle bridge and the map effect all share it.
        val mapView = remember {
            MapView(context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                )
            }
        }
        AndroidView(
            factory = { mapView },
            modifier = Modifier.fillMaxSize()
        )
        MapLifecycle(mapView)
        val parentComposition = rememberCompositionContext()
        // The effect below never restarts, so its content reads arguments through these holders to
        // see current values; mapName and styleUrl are not wrapped and are read only when the
        // effect starts.
        val currentCameraState = rememberUpdatedState(newValue = cameraPositionState)
        val currentMapProperties = rememberUpdatedState(newValue = mapProperties)
        val currentUiSettings = rememberUpdatedState(newValue = uiSettings)
        val currentContent = rememberUpdatedState(newValue = content)
        val mapLoaded = remember { mutableStateOf(false) }

        // Keyed on Unit, this runs once while ComposeMap stays in composition and is cancelled
        // when it leaves.
        LaunchedEffect(key1 = Unit) {
            val map = mapView.awaitMap()

            // Using the parent context lets composition locals such as LocalLayoutDirection and
            // LocalContext flow into the map content.
            val composition =
                Composition(
                    MapApplier(map, styleUrl),
                    parentComposition,
                )
            composition.setContent {
                val properties = currentMapProperties.value
                val settings = currentUiSettings.value
                val cameraState = currentCameraState.value

                val applier = currentComposer.applier as MapApplier
                val map = applier.map

                val layoutDirection = LocalLayoutDirection.current
                val context = LocalContext.current
                // A new MapNode is built on every recomposition of this content, but ComposeNode
                // calls its factory only when the node is first inserted, so later instances go
                // unused.
                val mapNode = MapNode(
                    map = map,
                    mapCameraState = cameraState,
                    name = mapName,
                    layoutDirection = layoutDirection,
                )
                // Each set call runs its setter only when the value differs from the one recorded
                // last time; the direct uiSettings assignments run on every recomposition of this
                // content.
                ComposeNode<MapNode, MapApplier>(
                    factory = { mapNode },
                    update = {
                        set(properties.isMyLocationEnabled, MyLocationEnabledSetter(map, properties, context))
                        set(properties.latLngBoundsForCameraTarget, LatLngBoundsSetter(map))
                        set(properties.maxZoomPreference, MaxZoomSetter(map))
                        set(properties.minZoomPreference, MinZoomSetter(map))
                        set(settings.isTiltGesturesEnabled, TiltGesturesSetter(map))
                        set(settings.isRotateGesturesEnabled, RotateGesturesSetter(map))
                        set(settings.isLogoEnabled, LogoSetter(map))
                        set(settings.isAttributionEnabled, AttributionSetter(map))
                        set(settings.isCompassEnabled, CompassSetter(map))

                        applier.map.uiSettings.isTiltGesturesEnabled = settings.isTiltGesturesEnabled
                        applier.map.uiSettings.isRotateGesturesEnabled = settings.isRotateGesturesEnabled
                        applier.map.uiSettings.isLogoEnabled = settings.isLogoEnabled
                        applier.map.uiSettings.isAttributionEnabled = settings.isAttributionEnabled
                        applier.map.uiSettings.isCompassEnabled = settings.isCompassEnabled

                        applier.map.uiSettings.setAllGesturesEnabled(properties.isGestureEnabled)
                        set(cameraState, CameraSetter)
                    },
                )
                // Caller content runs with the BlueNotificationBinding object as its receiver,
                // inside the map composition.
                currentContent.value?.invoke(BlueNotificationBinding)
            }
            // Setting the flag after setContent returns recomposes the outer function, allowing
            // the overlay to appear.
            mapLoaded.value = true
            // Keeps the map composition alive until the effect is cancelled.
            try {
                awaitCancellation()
            } finally {
                // Runs on cancellation, so the map composition's nodes are released when
                // ComposeMap leaves composition.
                composition.dispose()
            }
        }
        // Despite its name, this holds the layout coordinates, not the map.
        val map = layoutCoordinates.value
        // On the first frame the coordinates are still null, so nothing is drawn; once layout has
        // run and the map has loaded, the overlay is shown.
        if (map != null && mapLoaded.value) {
            if (overlay != null) {
                val scope = MapScopeImpl(layoutCoordinates = map)
                overlay.invoke(scope)
            }
        }
    }
}

@Composable
private fun MapLifecycle(mapView: MapView) {
    val context = LocalContext.current
    val lifecycle = LocalLifecycleOwner.current.lifecycle

    // If the context, lifecycle or view changes, the old observer and callbacks are removed before
    // new ones are registered.
    DisposableEffect(context, lifecycle, mapView) {
        val lifecycleObserver = createLifecycleObserver(mapView)
        val callbacks = createComponentCallbacks(mapView)

        // An observer added to a lifecycle that has already advanced is sent the missed events in
        // order, so the MapView catches up, for example through create, start and resume.
        lifecycle.addObserver(lifecycleObserver)
        context.registerComponentCallbacks(callbacks)

        onDispose {
            lifecycle.removeObserver(lifecycleObserver)
            context.unregisterComponentCallbacks(callbacks)
        }
    }
}

/**
 * Creates [ComponentCallbacks] that relay the onLowMemory callback to the [MapView].
 */
private fun createComponentCallbacks(mapView: MapView) = object : ComponentCallbacks {
    // Configuration changes are ignored; only low memory is forwarded.
    override fun onConfigurationChanged(config: Configuration) = Unit

    override fun onLowMemory() {
        mapView.onLowMemory()
    }
}

/**
 * Creates a [LifecycleEventObserver] that relays events to the [MapView].
 */
private fun createLifecycleObserver(mapView: MapView) = LifecycleEventObserver { _, event ->
    when (event) {
        // A null bundle means the MapView restores no saved instance state.
        Lifecycle.Event.ON_CREATE -> mapView.onCreate(null)
        Lifecycle.Event.ON_START -> mapView.onStart()
        Lifecycle.Event.ON_RESUME -> mapView.onResume()
        Lifecycle.Event.ON_PAUSE -> mapView.onPause()
        Lifecycle.Event.ON_STOP -> mapView.onStop()
        Lifecycle.Event.ON_DESTROY -> mapView.onDestroy()
        else -> throw IllegalStateException()
    }
}

/**
 * Suspends until getMapAsync calls back, then resumes with that map.
 */
suspend inline fun MapView.awaitMap(): MapboxMap =
    suspendCoroutine { continuation ->
        getMapAsync { continuation.resumeWith(Result.success(it)) }
    }

/**
 * Create a [MapCameraState] that is remembered across compositions.
 *
 * @param init A lambda to initialize the state.
 * @return the new [MapCameraState]
 */
@Composable
public fun rememberCameraPositionState(
    key: String? = null,
    position: CameraPosition? = null,
    init: MapCameraState.() -> Unit = {},
): MapCameraState {
    // The Saver lets the state survive recreation; when state is restored, init does not run, so
    // the position and init arguments apply only on first creation.
    return rememberSaveable(
        saver = MapCameraState.Saver,
        key = key,
        init = {
            if (position != null) {
                // A given position seeds the state before init runs on it.
                MapCameraState(position).apply(init)
            } else {
                MapCameraState().apply(init)
            }
        },
    )
}
