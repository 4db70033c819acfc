/*
 * Provides a modifier that pins a composable to a map coordinate by translating its graphics layer
 * to that coordinate's projected screen point. MapStateManagerViewModel is resolved through Koin
 * against the activity's ViewModelStore, so every marker shares the activity-scoped instance. A
 * remembered MutableState holds the projected (x, y) pair. It is filled once when created and
 * refreshed by a MoveListenerUpdater on each map move event. The DisposableEffect removes that
 * listener through MoveListenerDisposable when the coordinate changes or the modifier leaves
 * composition.
 */
package app.riderequest.map

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import app.address3.RideRequestPinUiModel
import app.designsystem.extension.getActivity
import app.map5.MapStateManagerViewModel
import cartography.map.ApiUsageSource
import cartography.map.MapController2
import org.koin.compose.currentKoinScope
import org.koin.viewmodel.defaultExtras
import org.koin.viewmodel.resolveViewModel

@Composable fun Modifier.locateMarker(latLngUiModel: RideRequestPinUiModel.LatLngUiModel, ): Modifier {
    val scope = currentKoinScope()
    // The cast throws unless the context resolves to a ComponentActivity.
    val activity = LocalContext.current.getActivity() as ComponentActivity
    val extras = defaultExtras(activity)
    val mapStateManagerViewModel = resolveViewModel(
        MapStateManagerViewModel::class,
        activity.viewModelStore,
        null,
        extras,
        null,
        scope,
        null,
    )

    // Keyed on the coordinate, so a new pin location gets fresh state. It starts at (0f, 0f) until
    // the map applies the initial projection.
    val state = remember(latLngUiModel) {
        mutableStateOf(0f to 0f).apply {
            mapStateManagerViewModel.forceApplyOnMap { updateProjectedPosition(state = this@apply, latLngUiModel = latLngUiModel) }
        }
    }

    // Sharing the state's key means the old listener is removed before a listener for the new
    // coordinate is added.
    DisposableEffect(latLngUiModel) {
        registerMoveListener(mapStateManagerViewModel = mapStateManagerViewModel, state = state, latLngUiModel = latLngUiModel)
    }

    // The state is read inside the graphicsLayer block, so position changes update the layer
    // without recomposing the caller.
    return this.graphicsLayer {
        applyTranslation(
            state = state,
            scope = this,
        )
    }
}

/** Subscribes a camera move listener so position updates when the map moves. */
private fun registerMoveListener(
    mapStateManagerViewModel: MapStateManagerViewModel,
    state: MutableState<Pair<Float, Float>>,
    latLngUiModel: RideRequestPinUiModel.LatLngUiModel,
): DisposableEffectResult {
    val listener = MoveListenerUpdater(mapStateManagerViewModel, state, latLngUiModel)
    // addMoveListener ignores its receiver and uses the passed controller; here both are the same
    // map controller.
    mapStateManagerViewModel.forceApplyOnMap { addMoveListener(listener, this) }
    // Compose calls this result on dispose, and it removes this exact listener instance.
    return MoveListenerDisposable(mapStateManagerViewModel, listener)
}

/** Adds a move-changed listener on the map controller. */
private fun MapController2.addMoveListener(
    listener: (ApiUsageSource) -> Unit,
    controller: MapController2,
) {
    controller.addOnMoveChangedListener(listener)
}

/** Stores the projected screen position for the given coordinate. */
private fun MapController2.updateProjectedPosition(
    state: MutableState<Pair<Float, Float>>,
    latLngUiModel: RideRequestPinUiModel.LatLngUiModel,
) {
    val screen = toScreenOffset(this, latLngUiModel)
    state.value = screen
}

/** Applies translation based on current projected position. */
private fun applyTranslation(
    state: MutableState<Pair<Float, Float>>,
    scope: GraphicsLayerScope,
) {
    with(scope) {
        // Centers the layer horizontally on the point and puts its bottom edge on it. For example,
        // point (300, 800) with a 40x60 layer gives translation (280, 740).
        translationX = state.value.first - size.width / 2f
        translationY = state.value.second - size.height
    }
}

/** Converts a lat/lng to screen offset using the map controller. */
internal fun toScreenOffset(
    mapController: MapController2,
    latLngUiModel: RideRequestPinUiModel.LatLngUiModel,
): Pair<Float, Float> {
    // The projected point is converted to Float pixels for the graphics layer.
    val point = mapController.projectionHandler.toScreenLocation(latLngUiModel.toCoordinate())
    return point.x.toFloat() to point.y.toFloat()
}
