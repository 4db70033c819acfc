package app.navigation.format;

import androidx.compose.runtime.internal.StabilityInferred;

import app.flags.LatLng2;

@StabilityInferred(parameters = 1)
public final class ValueSelector {
    public static final int $stable = 0;

    /**
     * Once the driver has ended the ride, the user's location replaces the drop-off.
     */
    public final LatLng2 execute(boolean isDriverEndedTheRide, LatLng2 dropOff, LatLng2 userLocation) {
        return isDriverEndedTheRide ? userLocation : dropOff;
    }
}
