/*
 * Stateless route marker with one shared INSTANCE: equals accepts any SplashScreenRoute, hashCode
 * is a constant, and toString gives the class name.
 */
package splash3;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class SplashScreenRoute {
    public static final int $stable = 0;
    public static final SplashScreenRoute INSTANCE = new SplashScreenRoute();

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The class is final, so instanceof matches exactly this type.
        return (o instanceof SplashScreenRoute);
    }

    @Override
    public int hashCode() {
        return 297869926;
    }

    @Override
    public String toString() {
        return "SplashScreenRoute";
    }
}
