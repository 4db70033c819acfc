/*
 * Singleton route for the referral screen. Equals checks only the class, and hashCode returns a
 * constant.
 */
package navigation2;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class ReferralScreenRoute {
    public static final int $stable = 0;

    public static final ReferralScreenRoute INSTANCE = new ReferralScreenRoute();

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReferralScreenRoute)) {
            // A type mismatch or null fails here, and any other instance of this class passes.
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -496029656;
    }

    @Override
    public String toString() {
        return "ReferralScreenRoute";
    }
}
