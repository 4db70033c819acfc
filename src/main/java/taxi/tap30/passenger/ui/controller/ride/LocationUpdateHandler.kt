package taxi.tap30.passenger.ui.controller.ride

import com.zalrerex.cartographer.LatLng

/**
 * Handler for location updates. When [isAssigned] is true, queues a deferred
 * map action to animate the camera to the new [location] at zoom level 17.
 */
internal class LocationUpdateHandler(
    private val screen: InRideRedesignScreen
) : Function2<LatLng, Boolean, Unit> {
    override fun invoke(location: LatLng, isAssigned: Boolean) {
        // Updates while not assigned are ignored; each assigned update queues its own camera
        // animation.
        if (isAssigned) {
            screen.mapTracker.deferredOnInitialized(MapCameraAnimator(location))
        }
    }
}
