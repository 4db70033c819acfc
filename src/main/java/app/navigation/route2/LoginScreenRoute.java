/*
 * Stateless navigation route for the login screen with one shared INSTANCE, a fixed hash code and
 * its class name as toString.
 */
package app.navigation.route2;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class LoginScreenRoute {
    public static final int $stable = 0;
    public static final LoginScreenRoute INSTANCE = new LoginScreenRoute();

    @Override
    public boolean equals(java.lang.Object other) {
        if (this == other) {
            return true;
        } else {
            // Equality is by type alone, so instances made through the implicit public constructor
            // all match INSTANCE.
            return !(other instanceof LoginScreenRoute) ? false : true;
        }
    }

    @Override
    public int hashCode() {
        return -1161631952;
    }

    @Override
    public java.lang.String toString() {
        return "LoginScreenRoute";
    }
}
