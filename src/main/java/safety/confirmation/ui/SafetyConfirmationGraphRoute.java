/*
 * Defines a stateless singleton route whose equals checks only the type, so every instance equals
 * INSTANCE, with a constant hash and name.
 */
package safety.confirmation.ui;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class SafetyConfirmationGraphRoute {
    public static final int $stable = 0;
    public static final SafetyConfirmationGraphRoute INSTANCE = new SafetyConfirmationGraphRoute();

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof SafetyConfirmationGraphRoute;
    }

    @Override
    public int hashCode() {
        // This is fixed, which agrees with equals because all instances are equal.
        return -1494453959;
    }

    @Override
    public String toString() {
        return "SafetyConfirmationGraphRoute";
    }
}
