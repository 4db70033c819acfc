/*
 * Once the ride in the current state is Loaded, passes its data to the home view model; a ride
 * that is not loaded, or loaded data that is null, is ignored.
 */
package taxi.tap30.passenger.feature.home.ride.request

import map.state.Loaded
import q0.r2_2
import app.errors2.RideRequestViewModel

class RideRequestLoadedCollector {

    val state: r2_2<RideRequestViewModel.State>;
    constructor(state: r2_2<RideRequestViewModel.State>, screen: RideRequestScreen){
        this.state = state;
        this.screen = screen;
    }

    val screen: RideRequestScreen;

    fun invoke() {
        if (state.value.ride is Loaded) {
            state.value.ride.data?.let { screen.homeViewModel.rideSuggestionRequestIsLoaded(it) }
        }
    }
}
