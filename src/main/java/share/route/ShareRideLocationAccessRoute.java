/*
 * A route with one shared INSTANCE and equality by type: every ShareRideLocationAccessRoute equals
 * every other, all of them hash to one constant, and each prints its class name.
 */
package share.route;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class ShareRideLocationAccessRoute {
    public static final int $stable = 0;
    public static final ShareRideLocationAccessRoute INSTANCE = new ShareRideLocationAccessRoute();

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false.
        if (!(other instanceof ShareRideLocationAccessRoute)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 2004827609;
    }

    @Override
    public String toString() {
        return "QuateVikLocationAccessRoute";
    }
}
