/*
 * Turns a ResultState into navigation: Failed pops the back stack, Loaded navigates the screen's
 * nav controller to the first-graph destination, and other states do nothing.
 */
package taxi.tap30.passenger.feature.home.ride.request

import k4.d0_2
import map.state.Failed
import map.state.Loaded
import kr.ResultState
import androidx.navigation.fragment.findNavController
import w10.R

suspend fun NavigationEventCollector(event: ResultState<Unit>, navController: d0_2, screen: RideRequestScreen) {
    if (event is Failed) {
        navController.popBackStack()
    } else if (event is Loaded) {
        screen.findNavController().navigate(R.id.destination_first_graph)
    }
}
