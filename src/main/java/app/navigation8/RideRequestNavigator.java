package app.navigation8;

import app.flags.LatLng;

import kotlin.coroutines.Continuation;

/**
 * Interface for navigating to ride request screen.
 */
public interface RideRequestNavigator {
    /**
     * Navigate to the ride request screen.
     *
     * @param origin The origin location information
     */
    Object navigateToRideRequest(LatLng origin, Continuation<? super Boolean> continuation);
}
