package app.compose.utils

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import app.designsystem.extension.getActivity
import app.map5.MapStateManagerViewModel
import cartography.map.ApiUsageSource
import cartography.map.MapController2 as MapController
import com.zalrerex.cartographer.LatLng
import org.koin.compose.currentKoinScope
import org.koin.viewmodel.defaultExtras
import org.koin.viewmodel.resolveViewModel

/**
 * Applies a translation offset to a [GraphicsLayerScope] to position the marker correctly.
 * This is the core of the `locateMarker` modifier.
 *
 * @param markerOffset A [MutableState] holding the marker's screen coordinates (center bottom).
 * @param markerDrawScope The scope for applying graphics effects like translation.
 */
private fun applyMarkerOffset(
    markerOffset: MutableState<Pair<Float, Float>>,
    markerDrawScope: GraphicsLayerScope,
) {
    // The marker's horizontal centre and bottom edge land on the projected point. For offset (200,
    // 500) and a 40×60 layer, translation is (180, 440).
    markerDrawScope.translationX = markerOffset.value.first - (markerDrawScope.size.width / 2)
    markerDrawScope.translationY = markerOffset.value.second - markerDrawScope.size.height
}

/**
 * Converts a geo-location to screen coordinates.
 *
 * @param mapController The controller for the map.
 * @param location The geo-coordinates to convert.
 * @return A pair of [Float] values representing the x and y coordinates on the screen.
 */
private fun toScreenOffset(
    mapController: MapController,
    location: LatLng
): Pair<Float, Float> {
    val point = mapController.projectionHandler.toScreenLocation(location)
    return point.x.toFloat() to point.y.toFloat()
}

/**
 * Adds the listener to the given map controller
 *
 * @param moveChangeListener A listener to be triggered on move changes.
 */
private fun addMoveListener(
    moveChangeListener: (ApiUsageSource) -> Unit,
    mapController: MapController,
) {
    mapController.addOnMoveChangedListener(moveChangeListener)
}

/**
 * Registers a listener for map move events to update the marker's position on screen.
 *
 * @param markerOffset A [MutableState] holding the marker's screen coordinates (center bottom).
 * @param location The geo-location of the marker.
 */
private fun DisposableEffectScope.registerMoveListener(
    mapStateManager: MapStateManagerViewModel,
    markerOffset: MutableState<Pair<Float, Float>>,
    location: LatLng,
): DisposableEffectResult {
    val moveListener = MoveListener(mapStateManager, markerOffset, location)
    mapStateManager.forceApplyOnMap {
        addMoveListener(moveChangeListener = moveListener, this)
    }
    return LocatorDisposable(mapStateManager, moveListener)
}

private fun updateMarkerPosition(
    markerOffset: MutableState<Pair<Float, Float>>,
    location: LatLng,
    mapController: MapController
) {
    val newOffset = toScreenOffset(mapController, location)
    markerOffset.value = newOffset
}

/**
 * A [Modifier] extension that positions the composable on the map at a specific [LatLng].
 * It automatically listens for map movements and updates the position accordingly.
 *
 * @param location The geo-location to which the marker should be anchored.
 * @return A [Modifier] that handles the marker's positioning.
 */
@Composable
fun Modifier.locateMarker(
    location: LatLng,
): Modifier {
    // The view model is scoped to the hosting activity
    val koinScope = currentKoinScope()
    // The cast throws unless the context resolves to a ComponentActivity, whose ViewModel store
    // holds the shared map state manager.
    val viewModelStoreOwner = LocalContext.current.getActivity() as ComponentActivity
    val mapStateManager = resolveViewModel(
        MapStateManagerViewModel::class,
        viewModelStoreOwner.viewModelStore,
        null,
        defaultExtras(viewModelStoreOwner),
        null,
        koinScope,
        null,
    )
    // Keyed on location, so a new location gets a fresh state and a fresh projection. The value
    // stays (0, 0) until the projection callback writes it.
    val markerOffset = remember(location) {
        val mutableState = mutableStateOf<Pair<Float, Float>>(Pair(0f, 0f))
        mapStateManager.forceApplyOnMap {
            updateMarkerPosition(mutableState, location, this)
        }
        mutableState
    }

    // Keyed on location: a change disposes the old listener, removing it from the map, before one
    // is registered for the new location and state.
    DisposableEffect(location) {
        registerMoveListener(mapStateManager, markerOffset, location)
    }

    // The offset is read inside the layer block, so map moves change only the layer's translation,
    // and the composable's own layout is untouched.
    return this.graphicsLayer {
        applyMarkerOffset(markerOffset, this)
    }
}

/**
 * The instance created here is the one LocatorDisposable later passes for removal, so it is kept
 * as a single object.
 */
private class MoveListener(
    private val mapStateManager: MapStateManagerViewModel,
    private val markerOffset: MutableState<Pair<Float, Float>>,
    private val location: LatLng
) :
    (ApiUsageSource) -> Unit {
    /**
     * The move source is ignored; every move re-projects the same location.
     */
    override fun invoke(p1: ApiUsageSource) {
        mapStateManager.forceApplyOnMap {
            updateMarkerPosition(markerOffset, location, this)
        }
    }
}

// Removes the move listener from the map when the effect leaves the composition
private class LocatorDisposable(
    private val mapStateManager: MapStateManagerViewModel,
    private val listener: (ApiUsageSource) -> Unit
) : DisposableEffectResult {
    override fun dispose() {
        // Removal goes through forceApplyOnMap, like registration, so it runs against a map
        // controller.
        mapStateManager.forceApplyOnMap(MoveListenerRemover(listener))
    }
}

private class MoveListenerRemover(private val listener: (ApiUsageSource) -> Unit) :
    (MapController) -> Unit {
    override fun invoke(p1: MapController) {
        p1.removeOnMoveChangedListener(listener)
    }
}
