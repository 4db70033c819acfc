/*
 * Stateless navigation route for the sign-up screen, exposed as one shared INSTANCE with a
 * constant hash code and string form.
 */
package app.navigation.route2;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class SignUpScreenRoute {
    public static final int $stable = 0;
    public static final SignUpScreenRoute INSTANCE = new SignUpScreenRoute();

    @Override
    public boolean equals(java.lang.Object other) {
        if (this == other) {
            return true;
        } else {
            // Matches any instance of this class, which keeps equals consistent with the constant
            // hashCode even for instances built outside INSTANCE.
            return !(other instanceof SignUpScreenRoute) ? false : true;
        }
    }

    @Override
    public int hashCode() {
        return -1049494711;
    }

    @Override
    public java.lang.String toString() {
        return "SignUpScreenRoute";
    }
}
