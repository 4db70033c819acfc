/*
 * Singleton route for the settings screen. Two instances are always equal, since only the type is
 * compared.
 */
package navigation2;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class SettingScreenRoute {
    public static final int $stable = 0;

    public static final SettingScreenRoute INSTANCE = new SettingScreenRoute();

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SettingScreenRoute)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Constant hash consistent with type-only equality, so the route keys maps reliably.
        return 1279680773;
    }

    @Override
    public String toString() {
        return "SettingScreenRoute";
    }
}
