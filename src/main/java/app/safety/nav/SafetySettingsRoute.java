/*
 * Stateless singleton route whose identity is its type, with one shared INSTANCE, a fixed toString
 * and a constant hash.
 */
package app.safety.nav;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class SafetySettingsRoute {
    public static final int $stable = 0;
    public static final SafetySettingsRoute INSTANCE = new SafetySettingsRoute();

    public String toString() {
        return "SafetySettingsRoute";
    }

    public int hashCode() {
        return 105917857;
    }

    /**
     * Any SafetySettingsRoute counts as equal, so a second instance still matches INSTANCE and
     * shares its hash code.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            return !(other instanceof SafetySettingsRoute) ? false : true;
        }
    }
}
