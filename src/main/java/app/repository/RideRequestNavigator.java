package app.repository;

import kotlin.coroutines.Continuation;

import app.flags.LatLng2;

public interface RideRequestNavigator {
    /**
     * Suspends, then resumes with a Boolean; the Object returned follows the Kotlin suspend
     * convention.
     */
    Object navigateToRideRequest(LatLng2 latLng, Continuation<? super Boolean> continuation);
}
