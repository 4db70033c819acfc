package safety.confirmation.ui;

import androidx.compose.runtime.internal.StabilityInferred;

/**
 * Stateless route object. All instances are equal, giving a constant hash and a fixed toString.
 */
@StabilityInferred(parameters = 1)
public final class SafetyChatNotAvailableRoute {
    public static final int $stable = 0;
    public static final SafetyChatNotAvailableRoute INSTANCE = new SafetyChatNotAvailableRoute();

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof SafetyChatNotAvailableRoute;
    }

    @Override
    public int hashCode() {
        return -469359726;
    }

    @Override
    public String toString() {
        return "GartaTecNotAvailableRoute";
    }
}
