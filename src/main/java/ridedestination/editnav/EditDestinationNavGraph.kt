package ridedestination.editnav

import androidx.compose.runtime.Composable
import app.editridereview.nav.EditDestinationScreenViewModel
import app.ride.navigation.LocalSollafenNavigator
import app.ride.request.ScreenState
import com.zalrerex.cartographer.LatLng
import compose.extension.LaunchOnce
import org.koin.androidx.compose.koinViewModel
import editdestination.ObserveEditDestinationEffects
import selectlocation.SelectLocationNavGraph
import taxi.tap30.passenger.domain.util.SollafenScreen
import taxi.tap30.passenger.domain.util.deeplink.EditRideDestinationsNto

/**
 * Picks one destination on the map for the ride in progress: a new extra stop, or the stop at
 * request.editingDestinationIndex when request.isEditing. The view model submits the edit and its
 * effects pop this screen or show the failure message.
 */
@Composable
fun EditDestinationNavGraph(editRideDestinationsNto: EditRideDestinationsNto) {
    val viewModel: EditDestinationScreenViewModel = koinViewModel()
    val navigator = LocalSollafenNavigator.current
    val request = editRideDestinationsNto.request

    ObserveEditDestinationEffects(viewModel)

    // Only destinations are picked here.
    LaunchOnce {
        viewModel.updateScreenState(ScreenState.Destination)
    }

    SelectLocationNavGraph(
        isOrigin = false,
        onConfirm = { lat, lng, _, _ ->
            val destination = LatLng(lat, lng)
            if (request.isEditing) {
                viewModel.editDestination(destination, request.editingDestinationIndex)
            } else {
                viewModel.addDestination(destination)
            }
        },
        onBack = {
            navigator.navigateToScreen(SollafenScreen.General.PopBackStack)
        },
    )
}
