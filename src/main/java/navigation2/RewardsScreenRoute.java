/*
 * Singleton route for the rewards screen. All instances are equal and hash to one fixed value.
 */
package navigation2;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class RewardsScreenRoute {
    public static final int $stable = 0;

    public static final RewardsScreenRoute INSTANCE = new RewardsScreenRoute();

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RewardsScreenRoute)) {
            // Null and objects of other types fail, and every instance of this class passes.
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 2099432369;
    }

    @Override
    public String toString() {
        return "RewardsScreenRoute";
    }
}
