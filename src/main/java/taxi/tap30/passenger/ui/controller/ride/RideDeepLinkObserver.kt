/*
 * Turns a request-ride deep-link event into navigation to ride request through the screen's
 * rideEtaNavigator, and ignores every other event type. The ride is fixed when the observer is
 * built, so it alone decides between a preview prefilled with that ride's origin, stops and
 * options and a plain request.
 */
package taxi.tap30.passenger.ui.controller.ride

import androidx.lifecycle.Observer
import deeplink.DeepLinkEvent
import deeplink.RequestRideDeepLinkEvent
import deeplink.UpdateDeepLinkEvent
import deeplink.WebPageDeepLinkEvent
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.toLatLng
import taxi.tap30.passenger.domain.util.deeplink.DeepLinkDefinition

/**
 * Opens the ride-request screen on a [RequestRideDeepLinkEvent], prefilled from the current
 * [Ride] when one exists.
 */
internal class RideDeepLinkObserver(
    private val ride: Ride?,
    private val screen: InRideRedesignScreen,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // Null values are skipped, and any other value must be a DeepLinkEvent or the cast below
        // throws.
        if (value == null) return
        val event = value as DeepLinkEvent
        when (event) {
            is RequestRideDeepLinkEvent -> if (ride != null) {
                screen.rideEtaNavigator.rideToRideRequest(
                    screen.requireActivity(),
                    DeepLinkDefinition.createForRidePreview(
                        ride.origin.location.toLatLng(),
                        ride.destinations.map {
                            // Stops keep the ride's order in the preview.
                            it.location.toLatLng()
                        },
                        ride.serviceKey,
                        null,
                        ride.waitingTime,
                        ride.hasReturn,
                    ),
                )
            } else {
                // Without a ride, no definition is passed, so ride request opens with nothing
                // prefilled.
                screen.rideEtaNavigator.rideToRideRequest(screen.requireActivity(), null)
            }
            is WebPageDeepLinkEvent -> Unit
            is UpdateDeepLinkEvent -> Unit
            else -> Unit
        }
    }
}
