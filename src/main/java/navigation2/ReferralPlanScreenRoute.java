/*
 * Singleton route for the referral plan screen. Equality is decided by class alone, and there are
 * no fields.
 */
package navigation2;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class ReferralPlanScreenRoute {
    public static final int $stable = 0;

    public static final ReferralPlanScreenRoute INSTANCE = new ReferralPlanScreenRoute();

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReferralPlanScreenRoute)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Fixed hash consistent with class-only equality, so all instances share one bucket.
        return 878541759;
    }

    @Override
    public String toString() {
        return "ReferralPlanScreenRoute";
    }
}
