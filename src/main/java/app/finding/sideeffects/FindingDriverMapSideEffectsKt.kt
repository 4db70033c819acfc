package app.finding.sideeffects

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import app.designsystem.extension.getActivity
import app.feature.findingdriver.FindingDriverLocationPinsViewModel
import app.feature.findingdriver.FindingDriverViewModel
import app.map5.MapStateManagerViewModel
import app.map5.RideScreen
import app.map5.ScreenStateHolder
import cartography.map.CameraUpdate.Companion as CameraUpdateFactory
import cartography.map.MapController2
import compose.extension.LaunchOnce
import com.zalrerex.cartographer.LatLng
import finding.pin.FindingMapMarkerHandler
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import org.koin.compose.currentKoinScope
import org.koin.compose.viewmodel.koinViewModel
import taxi.tap30.passenger.domain.entity.toLatLng

@Composable
fun HandleFindingDriverMapSideEffects(
    mapStateManager: MapStateManagerViewModel,
    findingDriverViewModel: FindingDriverViewModel,
) {
    val context = LocalContext.current

    // The screen state holder is scoped to the hosting activity.
    val screenStateHolderScope = currentKoinScope()
    // The cast throws if the context does not resolve to a ComponentActivity.
    val activity = LocalContext.current.getActivity() as ComponentActivity
    val screenStateHolder =
        koinViewModel<ScreenStateHolder>(viewModelStoreOwner = activity, scope = screenStateHolderScope)

    var isMapReady by remember { mutableStateOf(false) }

    val findingDriverLocationPinsViewModel = koinViewModel<FindingDriverLocationPinsViewModel>()

    // The handler is built once, so isFavSourceEnabled keeps its value from first composition even
    // if that state changes later.
    val mapMarkerHandler =
        remember {
            FindingMapMarkerHandler(
                context = context,
                mapScreenStateHolder = screenStateHolder,
                mapStateManager = mapStateManager,
                findingDriverViewModel = findingDriverViewModel,
                hideOrigin = findingDriverLocationPinsViewModel.currentState.isFavBoostEnable,
            )
        }

    LaunchOnce {
        mapMarkerHandler.initialize()
    }

    DisposableEffect(Unit) {
        // Resetting the flag when the effect starts lets the first origin emission after entering
        // trigger the camera move.
        isMapReady = false
        onDispose {
            // The marker handler is released before the map state manager is detached.
            mapMarkerHandler.onDestroy()
            mapStateManager.detach()
        }
    }

    LaunchOnce {
        screenStateHolder.updateScreen(RideScreen.FindingScreen)
    }

    LaunchOnce {
        mapStateManager.applyOnMap {
            setPadding(0, 0, 0, 0)
        }
    }

    LaunchOnce {
        findingDriverViewModel.rideFlow
            .filterNotNull()
            .map { it.origin.location }
            .collect { origin ->
                val currentLocation = mapStateManager.currentLocation()
                val currentPosition = mapStateManager.currentPosition()
                // The camera moves at most once per entry into composition, and only if it is not
                // already at the origin at zoom 15. Setting isMapReady before animating stops
                // later ride emissions from re-centering the map.
                if ((currentLocation != origin.toLatLng() || currentPosition.zoom != 15f) && !isMapReady) {
                    isMapReady = true
                    navigateToFindingDriverOrigin(mapStateManager, origin.toLatLng())
                }
            }
    }
}

fun navigateToFindingDriverOrigin(
    mapStateManager: MapStateManagerViewModel,
    position: LatLng,
) {
    mapStateManager.applyOnMap {
        animateCameraTo(position)
    }
}

private fun MapController2.animateCameraTo(origin: LatLng) {
    camera.animate(
        cameraUpdate =
            CameraUpdateFactory.newLatLngZoom(
                // Target slightly south of the origin.
                origin.copy(latitude = origin.latitude - 0.003),
                15f,
                0f,
            ),
        duration = 500,
    )
}
