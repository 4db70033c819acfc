/*
 * Fallback RideRequestNavigator that never navigates: it ignores the origin and immediately
 * returns a boxed false without suspending.
 */
package app.navigation8;

import androidx.compose.runtime.internal.StabilityInferred;

import app.flags.LatLng;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.Boxing;

@StabilityInferred(parameters = 1)
public final class DefaultRideRequestNavigator implements RideRequestNavigator {
    public static final int $stable = 0;
    /**
     * Holds no state, so one shared instance serves every caller.
     */
    public static final DefaultRideRequestNavigator INSTANCE = new DefaultRideRequestNavigator();

    @Override
    public Object navigateToRideRequest(LatLng origin, Continuation<? super Boolean> continuation) {
        // Default implementation returns false
        return Boxing.boxBoolean(false);
    }
}
