package safety.confirmation.ui;

import androidx.compose.runtime.internal.StabilityInferred;

/**
 * Stateless route object. All instances are equal, so hashCode is fixed and toString returns the
 * plain name.
 */
@StabilityInferred(parameters = 1)
public final class OldInRideSafetyConfirmationRoute {
    public static final int $stable = 0;
    public static final OldInRideSafetyConfirmationRoute INSTANCE = new OldInRideSafetyConfirmationRoute();

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof OldInRideSafetyConfirmationRoute;
    }

    @Override
    public int hashCode() {
        return -983778923;
    }

    @Override
    public String toString() {
        return "OldGallaRoSafetyConfirmationRoute";
    }
}
