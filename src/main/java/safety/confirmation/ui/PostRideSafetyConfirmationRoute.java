/*
 * Defines a stateless singleton route whose equals checks only the type, so any instance equals
 * INSTANCE, with a fixed hash code and name.
 */
package safety.confirmation.ui;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class PostRideSafetyConfirmationRoute {
    public static final int $stable = 0;
    public static final PostRideSafetyConfirmationRoute INSTANCE = new PostRideSafetyConfirmationRoute();

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof PostRideSafetyConfirmationRoute;
    }

    @Override
    public int hashCode() {
        // This is a constant, which keeps it consistent with equals, since all instances compare
        // equal.
        return 1072841235;
    }

    @Override
    public String toString() {
        return "PostRideSafetyConfirmationRoute";
    }
}
