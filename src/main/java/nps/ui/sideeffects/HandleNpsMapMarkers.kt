/*
 * Runs the map side effects for the NPS ride screen: fetches activity-scoped view models, builds
 * one marker container, locks the map against touches and the location button, starts the
 * container, and tells the screen holder the NPS screen is showing. The container is destroyed
 * when this composable leaves composition.
 */
package nps.ui.sideeffects

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import compose.extension.LaunchOnce
import app.designsystem.extension.getActivity
import app.map5.MapStateManagerViewModel
import app.map5.RideScreen
import app.map5.ScreenStateHolder
import nps.details.NpsRideDetailsViewModel
import nps.mapmarker.NpsMapMarkerContainer
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.currentKoinScope

@Composable
fun HandleNpsMapMarkers(
    npsRideDetailsViewModel: NpsRideDetailsViewModel
) {
    val context: Context = LocalContext.current
    // Both view models are scoped to the hosting activity
    val screenStateHolder: ScreenStateHolder = koinViewModel(
        scope = currentKoinScope(),
        viewModelStoreOwner = LocalContext.current.getActivity() as ComponentActivity,
    )
    val mapStateManagerViewModel: MapStateManagerViewModel = koinViewModel(
        scope = currentKoinScope(),
        viewModelStoreOwner = LocalContext.current.getActivity() as ComponentActivity,
    )
    // remember keeps one container across recompositions, so onCreate and onDestroy act on the
    // same instance.
    val map = remember { NpsMapMarkerContainer(context, mapStateManagerViewModel, npsRideDetailsViewModel) }

    LaunchOnce {
        mapStateManagerViewModel.applyOnMap {
            // Disable interactions
            setMyLocationButtonEnabled(context, false)
            setMapTouchEnabled(false)
            setPadding(0, 0, 0, 0)
        }
    }

    LaunchOnce {
        map.onCreate()
    }

    // Keyed on Unit, so disposal runs only when the composable leaves composition, not on
    // recomposition.
    DisposableEffect(Unit) { NpsMapDisposable(map) }

    // inform the screen state holder of the current screen
    LaunchOnce {
        screenStateHolder.updateScreen(RideScreen.Nps)
    }
}
