/*
 * Picks which LatLng to use: the user's location once isDriverEndedTheRide is true, otherwise the
 * drop-off point.
 */
package app.navigation.format;

import androidx.compose.runtime.internal.StabilityInferred;

import app.flags.LatLng;

@StabilityInferred(parameters = 1)
public final class ValueSelector {
    public static final int $stable = 0;

    public final LatLng execute(boolean isDriverEndedTheRide, LatLng dropOff, LatLng userLocation) {
        // Neither argument is checked for null, and the chosen one is returned as given.
        return isDriverEndedTheRide ? userLocation : dropOff;
    }
}
