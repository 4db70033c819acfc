package app.safety.nav;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class SafetyOnboardingRoute {
    public static final int $stable = 0;
    /**
     * Single shared instance; the type carries no state.
     */
    public static final SafetyOnboardingRoute INSTANCE = new SafetyOnboardingRoute();

    public String toString() {
        return "TalmeZaRoute";
    }

    public int hashCode() {
        return 1756015593;
    }

    /**
     * Every instance is equal, which is consistent with the constant hashCode.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            return !(other instanceof SafetyOnboardingRoute) ? false : true;
        }
    }
}
