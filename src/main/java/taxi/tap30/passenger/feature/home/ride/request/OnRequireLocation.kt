/*
 * Hides the keyboard, then, in a view-lifecycle coroutine, lets the ride status view model handle
 * the host activity.
 */
package taxi.tap30.passenger.feature.home.ride.request

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

private class OnRequireLocation(private val screen: RideRequestScreen) : () -> Unit {
    override fun invoke() {
        screen.hideKeyboard()
        screen.viewLifecycleOwner.lifecycleScope.launch {
            screen.rideStatusViewModel.handle(screen.requireActivity())
        }
    }
}
