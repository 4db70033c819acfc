/*
 * Singleton route for the support screen. Equality is by class, with a constant hashCode to match.
 */
package navigation2;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class SupportScreenRoute {
    public static final int $stable = 0;

    public static final SupportScreenRoute INSTANCE = new SupportScreenRoute();

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SupportScreenRoute)) {
            // Returns false for null or other types, and returns true for every instance of this
            // class.
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -764192218;
    }

    @Override
    public String toString() {
        return "SupportScreenRoute";
    }
}
