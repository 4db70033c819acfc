/*
 * Route marker exposed through INSTANCE. equals accepts any ShareRideRoute, so instances built
 * separately still compare equal, and hashCode is a constant to match.
 */
package share.route;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class ShareRideRoute {
    public static final int $stable = 0;
    public static final ShareRideRoute INSTANCE = new ShareRideRoute();

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShareRideRoute)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A fixed value keeps the hash consistent with equals, since all instances are equal.
        return -146668654;
    }

    @Override
    public String toString() {
        return "QuateVikRoute";
    }
}
