/*
 * Contract for one suspend-style call that navigates to a ride request at a coordinate and yields
 * a Boolean.
 */
package app.repository;

import kotlin.coroutines.Continuation;

import app.flags.LatLng;

public interface RideRequestNavigator {
    Object navigateToRideRequest(LatLng latLng, Continuation<? super Boolean> continuation);
}
