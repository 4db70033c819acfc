/*
 * Forwards map and nearby-search state to VenueEntranceController while this composable is in
 * composition. Camera idle positions go to the nearby view model, and that model's state flows
 * back to the controller. The controller's onCreate and onDestroy calls bracket the composable's
 * lifetime.
 */
package app.venue.entrance

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.asFlow
import app.location7.AbstractNearbyViewModel
import app.map5.MapStateManagerViewModel
import app.model.CameraTarget
import app.entrance.VenueEntranceController
import app.ride.request.ScreenState
import compose.extension.LaunchOnResume
import compose.extension.LaunchOnce

@Composable
internal fun VenueEntranceHandler(
    mapStateManager: MapStateManagerViewModel,
    nearbyViewModel: AbstractNearbyViewModel, screenState: ScreenState,
    venueEntranceController: VenueEntranceController
) {
    LaunchOnResume {
        mapStateManager.cameraIdled.asFlow().collect {
            nearbyViewModel.cameraIdledTo(CameraTarget(it.target, it.zoom))
        }
    }
    LaunchOnce {
        venueEntranceController.onCreate()
    }
    // Keyed on Unit, so the dispose block runs only when the handler leaves composition, pairing
    // with onCreate above.
    DisposableEffect(Unit) {
        onDispose {
            venueEntranceController.onDestroy()
        }
    }
    LaunchOnResume {
        nearbyViewModel.stateFlow().collect { state ->
            venueEntranceController.nearbyReceived(state)
        }
    }
    // Runs on first composition and again whenever screenState changes.
    LaunchedEffect(screenState) {
        venueEntranceController.onUpdateScreenState()
    }
}
