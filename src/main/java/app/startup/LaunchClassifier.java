/*
 * Stateless singleton that maps three launch flags to a LaunchKind, checking the flags in a fixed
 * priority order.
 */
package app.startup;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class LaunchClassifier {
    public static final int $stable = 0;
    public static final LaunchClassifier INSTANCE = new LaunchClassifier();

    public final LaunchKind classify(boolean sameLaunch, boolean hasProcessStart, boolean hasActivityCreate) {
        if (sameLaunch) return LaunchKind.SameLaunch;
        // If either milestone flag is set, the result is LaterLaunch, for example (false, false,
        // true). Only all three flags false reaches ProcessStartLaunch.
        if (hasProcessStart || hasActivityCreate) return LaunchKind.LaterLaunch;
        return LaunchKind.ProcessStartLaunch;
    }
}
