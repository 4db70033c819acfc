/*
 * Singleton route for the favorites list. Equality depends only on the class, and toString returns
 * the plain class name.
 */
package navigation2;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class FavoritesListScreenRoute {
    public static final int $stable = 0;

    public static final FavoritesListScreenRoute INSTANCE = new FavoritesListScreenRoute();

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FavoritesListScreenRoute)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Constant hash, matching the rule that all instances are equal to one another.
        return -136557408;
    }

    @Override
    public String toString() {
        return "FavoritesListScreenRoute";
    }
}
