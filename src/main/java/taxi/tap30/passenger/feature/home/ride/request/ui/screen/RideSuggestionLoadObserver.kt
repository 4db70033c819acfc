package taxi.tap30.passenger.feature.home.ride.request.ui.screen

import androidx.compose.runtime.State
import app.resource.Success
import ridestate.RideStateModel.RideBottomSheetState

// Tells the home view model about the suggested ride once it has loaded.
private class RideSuggestionLoadObserver(
    private val bottomSheetState: State<RideBottomSheetState>,
    private val screen: RideRequestScreen,
) {

    fun observe() {
        // Only a Success with non-null data reaches the home view model; any other state, or null
        // data, is ignored.
        if (RideRequestScreen.unwrapBottomSheetState(bottomSheetState).ride is Success) {
            RideRequestScreen.unwrapBottomSheetState(bottomSheetState).ride.data?.let { ride ->
                screen.homeViewModel.rideSuggestionRequestIsLoaded(ride)
            }
        }
    }
}
