package app.navigation.routes3;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class RideSafetyChatScreenRoute {
    public static final RideSafetyChatScreenRoute INSTANCE = new RideSafetyChatScreenRoute();

    public static final int $stable = 0;

    /**
     * Any instance of this type equals any other, not just the shared INSTANCE.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof RideSafetyChatScreenRoute))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // A constant hash keeps hashCode consistent with equals, since all instances are equal.
        return -1222937956;
    }

    @Override
    public String toString() {
        return "RideGartaTecScreenRoute";
    }
}
