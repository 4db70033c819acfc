/*
 * Singleton navigation route with no state, exposed through INSTANCE, whose equality, hash and
 * text form are all fixed.
 */
package app.navigation.routes3;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class SafetyConfirmationScreenRoute {
    public static final SafetyConfirmationScreenRoute INSTANCE = new SafetyConfirmationScreenRoute();

    public static final int $stable = 0;

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        // Any instance of this class counts as equal, even one built with the default constructor.
        if (!(other instanceof SafetyConfirmationScreenRoute))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // A fixed hash stays consistent with equals, since all instances are equal.
        return 581526839;
    }

    @Override
    public String toString() {
        return "SafetyConfirmationScreenRoute";
    }
}
