package app.navigation.format;

import androidx.compose.runtime.internal.StabilityInferred;

import navigation.guidance.ManeuverTurnIcon;

@StabilityInferred(parameters = 1)
public final class TurnIconResolver {
    public static final int $stable = 0;

    /**
     * Forwards all five arguments, unchanged and in the same order, to
     * TurnIconsKt.retrieveTurnIcon.
     */
    public final ManeuverTurnIcon execute(String maneuver, Float bearing, Integer exit, String name, String ref) {
        return TurnIconsKt.retrieveTurnIcon(maneuver, bearing, exit, name, ref);
    }
}
