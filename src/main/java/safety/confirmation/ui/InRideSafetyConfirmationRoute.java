package safety.confirmation.ui;

import androidx.compose.runtime.internal.StabilityInferred;

/**
 * Stateless route object. Every instance compares equal, so the hash code is a constant and
 * toString gives the name.
 */
@StabilityInferred(parameters = 1)
public final class InRideSafetyConfirmationRoute {
    public static final int $stable = 0;
    public static final InRideSafetyConfirmationRoute INSTANCE = new InRideSafetyConfirmationRoute();

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof InRideSafetyConfirmationRoute;
    }

    @Override
    public int hashCode() {
        return 742633646;
    }

    @Override
    public String toString() {
        return "GallaRoSafetyConfirmationRoute";
    }
}
