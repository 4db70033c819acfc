/*
 * Mirrors the search view model's map effects onto the map: it moves the camera to a location or
 * to a location geometry's points and, when the geometry asks for it, draws those points as a
 * dashed outline. Two remembered states hold the attached PolylineOverlay and its points.
 * SpecificEffectCollector fills them when an outline is attached, and clearOverlays detaches the
 * outline and then nulls both. Clearing runs on dispose, on each screenState change, on an
 * AnimateMapToLocation effect, and when the camera idles with its target outside the stored
 * points. Every map change goes through mapStateManager.applyOnMap, which hands its block a
 * MapController2.
 */
package riderequest.sideeffects

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.asFlow
import com.zalrerex.cartographer.CameraPosition
import com.zalrerex.cartographer.LatLng
import com.zalrerex.cartographer.LatLngBounds
import compose.extension.LaunchOnResume
import app.ridepreview.map.LocationGeometry
import kotlinx.coroutines.flow.FlowCollector
import cartography.map.CameraUpdate
import cartography.map.MapController2
import cartography.map.Padding
import app.map5.MapStateManagerViewModel
import app.map.overlay2.PatternItem
import app.map.overlay2.PolylineOverlay
import app.ride.request.ScreenState
import taxi.tap30.riderequest.R
import app.ui.view.getColorFromTheme
import app.ui.view.getDp
import riderequest.viewmodel.RideRequestSearchViewModel
import riderequest.viewmodel.RideRequestSearchViewModel.MapEffect

/**
 * Stroke width of the outline, computed once when the file's top-level values are initialised
 * rather than on each composition.
 */
private val polylineWidth = getDp(2.0f)

@Composable
fun ObserveSearchViewmodelEffects(
    searchViewModel: RideRequestSearchViewModel,
    mapStateManager: MapStateManagerViewModel,
    screenState: ScreenState,
    forceAnimateMapToLocation: (LatLng, Float?) -> Unit,
) {
    val context = LocalContext.current

    // Holds the overlay currently attached, so the next update or clear can detach it. It is
    // remembered so it survives recomposition.
    val polylineState = remember { mutableStateOf<PolylineOverlay?>(null) }
    // Points of the drawn outline. It is null whenever no outline is shown, which turns the
    // camera-idle check off.
    val pointsState = remember { mutableStateOf<List<LatLng>?>(null) }
    // A single lambda is shared by every clearing path. It reads polylineState when called, so it
    // detaches whatever overlay is current at that moment.
    val onClear = { clearOverlays(mapStateManager, polylineState, pointsState) }

    // Keyed on Unit, so it is set up once per entry into composition. Leaving composition detaches
    // the outline and empties both states.
    DisposableEffect(key1 = Unit) {
        createDisposable(onClear, this)
    }

    // Runs for the life of the composition, turning the cameraIdled LiveData into a flow. Each
    // idle camera position is checked against pointsState.
    LaunchedEffect(key1 = Unit) {
        mapStateManager.cameraIdled
            .asFlow()
            .collect(CameraIdleCollector(onClear, pointsState))
    }

    // Runs on first composition and again on every screenState change, removing any outline left
    // over from the previous state.
    LaunchedEffect(key1 = screenState) { onClear() }

    LaunchOnResume {
        searchViewModel.specificEffect.collect(
            SpecificEffectCollector(
                forceAnimateMapToLocation,
                onClear,
                context,
                mapStateManager,
                polylineState,
                pointsState
            )
        )
    }
}

/**
 * Builds the onDispose result directly: DisposeCallback runs the given lambda when the effect
 * leaves composition.
 */
private fun createDisposable(
    onDispose: () -> Unit,
    scope: DisposableEffectScope
): DisposableEffectResult = with(scope) { DisposeCallback(onDispose) }

private class DisposeCallback(private val callback: () -> Unit) : DisposableEffectResult {
    override fun dispose() = callback()
}

private fun readPolyline(state: MutableState<PolylineOverlay?>) = state.value

private fun setPolyline(state: MutableState<PolylineOverlay?>, polyline: PolylineOverlay?) {
    state.value = polyline
}

private fun readPoints(state: MutableState<List<LatLng>?>) = state.value

private fun writePoints(state: MutableState<List<LatLng>?>, points: List<LatLng>?) {
    state.value = points
}

/**
 * Detaches the current overlay and then nulls both states inside the same applyOnMap block, so the
 * states are reset only after the detach call.
 */
private fun clearOverlays(
    mapStateManager: MapStateManagerViewModel,
    polylineState: MutableState<PolylineOverlay?>,
    pointsState: MutableState<List<LatLng>?>
) = detachThenRun(
    mapStateManager,
    readPolyline(polylineState)
) { resetStates(polylineState, pointsState) }

private fun resetStates(
    polylineState: MutableState<PolylineOverlay?>,
    pointsState: MutableState<List<LatLng>?>
) {
    setPolyline(polylineState, null)
    writePoints(pointsState, null)
}

private fun animateToBounds(bounds: LatLngBounds, mapStateManager: MapStateManagerViewModel) =
    mapStateManager.applyOnMap { animateCameraToBounds(bounds, this) }

private fun animateCameraToBounds(
    bounds: LatLngBounds,
    mapController: MapController2
) {
    // Fits the bounds with padding values of 20 and 100, converted by getDp and given in the order
    // Padding takes them, over a duration of 500.
    mapController.camera.animate(
        cameraUpdate = CameraUpdate.newLatLngBounds(
            bounds = bounds,
            padding = Padding(
                getDp(20),
                getDp(100),
                getDp(20),
                getDp(100)
            )
        ),
        duration = 500
    )
}

private fun zoomToPolyline(
    polyline: List<LatLng>,
    latLng: LatLng,
    zoomLevel: Float?,
    showPolygon: Boolean,
    mapStateManager: MapStateManagerViewModel,
    forceAnimate: (LatLng, Float?) -> Unit
) {
    // The bounds enclose every point. For example, an L shape with corners (0,0), (0,4), (1,4),
    // (1,1), (4,1), (4,0) gives bounds (0,0)–(4,4), whose center (2,2) lies outside the L. With
    // showPolygon true, the camera then goes to latLng instead of fitting the bounds.
    val bounds = LatLngBounds.Builder().apply {
        polyline.forEach { including(it) }
    }.build()
    // When the center of the bounds lies outside the shape, move to the location itself instead.
    if (!PolyUtil.containsLocation(
            bounds.center.latitude,
            bounds.center.longitude,
            polyline,
            true
        ) && showPolygon
    ) {
        // Uses zoom 13 when the effect carries no zoom level.
        forceAnimate(latLng, zoomLevel ?: 13f)
    } else {
        animateToBounds(bounds, mapStateManager)
    }
}

private fun detachThenRun(
    mapStateManager: MapStateManagerViewModel,
    polyline: PolylineOverlay?,
    then: () -> Unit
) = mapStateManager.applyOnMap { detachAndRun(polyline, then, this) }

private fun detachAndRun(
    polyline: PolylineOverlay?,
    then: () -> Unit,
    mapController: MapController2
) {
    detachPolyline(mapController, polyline)
    then()
}

private fun createPolyline(
    polyline: List<LatLng>,
    context: Context
): PolylineOverlay = PolylineOverlay(polylineWidth).apply {
    lineDashArray = arrayOf(PatternItem.Dash(2f), PatternItem.Gap(2f))
    nodes = polyline
    color = context.getColorFromTheme(R.attr.neighborhoodSpotlightPolylineColor)
    zIndex = 2f
}

/**
 * A null overlay is skipped, so clearing is harmless when nothing is drawn.
 */
private fun detachPolyline(mapController: MapController2, polyline: PolylineOverlay?) {
    polyline?.let { mapController.detach(it) }
}

private fun showPolyline(
    context: Context,
    locationGeometry: LocationGeometry,
    latLng: LatLng,
    zoomLevel: Float?,
    mapStateManager: MapStateManagerViewModel,
    currentPolyline: PolylineOverlay?,
    onPolylineChanged: (PolylineOverlay?, List<LatLng>?) -> Unit,
    forceAnimate: (LatLng, Float?) -> Unit
) {
    // The camera moves before the overlay changes, in both branches. Without showPolygon, any old
    // outline is detached and both states are set to null, which stops the idle check.
    val polyline = locationGeometry.polyline
    zoomToPolyline(polyline, latLng, zoomLevel, locationGeometry.showPolygon, mapStateManager, forceAnimate)
    if (!locationGeometry.showPolygon) {
        detachThenRun(mapStateManager, currentPolyline) { onPolylineChanged(null, null) }
        return
    }
    mapStateManager.applyOnMap {
        replacePolyline(currentPolyline, polyline, context, onPolylineChanged, this)
    }
}

private fun replacePolyline(
    currentPolyline: PolylineOverlay?,
    polyline: List<LatLng>,
    context: Context,
    onPolylineChanged: (PolylineOverlay?, List<LatLng>?) -> Unit,
    mapController: MapController2
) {
    // The old overlay is detached before the new one is built. The states are updated before
    // attach, so pointsState already holds the new points when the outline appears.
    detachPolyline(mapController, currentPolyline)
    val newPolyline = createPolyline(polyline, context)
    onPolylineChanged(newPolyline, polyline)
    mapController.attach(newPolyline)
}

/**
 * Collects the view model's MapEffect stream and holds the remembered states, so effect handling
 * can read and write them.
 */
private class SpecificEffectCollector(
    private val forceAnimate: (LatLng, Float?) -> Unit,
    private val onClear: () -> Unit,
    private val context: Context,
    private val mapStateManager: MapStateManagerViewModel,
    private val polylineState: MutableState<PolylineOverlay?>,
    private val pointsState: MutableState<List<LatLng>?>
) : FlowCollector<MapEffect> {
    override suspend fun emit(value: MapEffect) {
        when (value) {
            is MapEffect.AnimateMapToLocation -> {
                // Moves the camera first and then clears, so a plain location jump never keeps the
                // previous outline.
                forceAnimate(value.latLng, value.zoomLevel)
                onClear()
            }

            is MapEffect.UpdateMapWithLocationGeometry -> {
                // Passes the overlay attached at this moment. The callback writes the overlay and
                // the points states together.
                showPolyline(
                    context,
                    value.locationGeometry,
                    value.latLng,
                    value.zoomLevel,
                    mapStateManager,
                    readPolyline(polylineState),
                    { polyline, points ->
                        updatePolylineState(polylineState, pointsState, polyline, points)
                    },
                    forceAnimate
                )
            }
        }
    }

    companion object {
        private fun updatePolylineState(
            polylineState: MutableState<PolylineOverlay?>,
            pointsState: MutableState<List<LatLng>?>,
            polyline: PolylineOverlay?,
            points: List<LatLng>?
        ) {
            setPolyline(polylineState, polyline)
            writePoints(pointsState, points)
        }
    }
}

// Clears the highlighted area once the camera settles outside of it.
private class CameraIdleCollector(
    private val onIdle: () -> Unit,
    private val pointsState: MutableState<List<LatLng>?>
) : FlowCollector<CameraPosition> {
    override suspend fun emit(value: CameraPosition) {
        // A null list means no outline is drawn, so idle positions are ignored. Otherwise the
        // camera target is tested against the points as a polygon with geodesic edges, which is
        // what the final true requests.
        val points = readPoints(pointsState)
        if (points != null && !PolyUtil.containsLocation(
                value.target.latitude,
                value.target.longitude,
                points,
                true
            )
        ) {
            onIdle()
        }
    }
}
