/*
 * Opens the Pickup deep-link destination through the screen's fragment navigator; requireActivity
 * throws if the screen is not attached to an activity when invoked.
 */
package taxi.tap30.passenger.feature.home.ride.request

import taxi.tap30.passenger.domain.util.deeplink.DeepLinkDestinations

class DeepLinkNavigator(private val screen: RideRequestScreen) : () -> Unit {
    override fun invoke() {
        screen.fragmentNavigator.showFragment(
            activity = screen.requireActivity(),
            deepLinkDestination = DeepLinkDestinations.Pickup(false)
        )
    }
}
