/*
 * Tells the ride request view model whether the edit-origin page is the selected one, reading the
 * state's value only when invoked.
 */
package taxi.tap30.passenger.feature.home.ride.request

import androidx.compose.runtime.State
import app.errors2.RideRequestViewModel
import taxi.tap30.passenger.feature.home.HomeEvents
import taxi.tap30.passenger.feature.home.HomeRideViewModel

internal class OriginPageCollector(private val listener: RideRequestViewModel,private val pageState: State<HomeRideViewModel.UiState>) {
	operator fun invoke() {
		listener.onOriginPageOpened(pageState.value.selectedPage == HomeEvents.Page.EditOrigin)
	}
}
