/*
 * Represents a single route value. Every instance equals every other, hashCode returns a fixed
 * constant that matches that equality, and toString gives the class name, so INSTANCE can stand in
 * for any copy.
 */
package superapp.route;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class SuperAppScreenRoute {
    public static final int $stable = 0;
    public static final SuperAppScreenRoute INSTANCE = new SuperAppScreenRoute();

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof SuperAppScreenRoute;
    }

    @Override
    public int hashCode() {
        return -146361882;
    }

    @Override
    public String toString() {
        return "SuperAppScreenRoute";
    }
}
