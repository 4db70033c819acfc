/*
 * Singleton route for safety settings. Equality is by class only, and the hash is a fixed
 * constant.
 */
package navigation2;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class SafetySettingScreenRoute {
    public static final int $stable = 0;

    public static final SafetySettingScreenRoute INSTANCE = new SafetySettingScreenRoute();

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SafetySettingScreenRoute)) {
            // The instanceof test also rejects null, so equals(null) returns false.
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 268231031;
    }

    @Override
    public String toString() {
        return "SafetySettingScreenRoute";
    }
}
