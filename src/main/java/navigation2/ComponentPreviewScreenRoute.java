/*
 * Singleton route for the component preview screen. Any two instances compare equal because only
 * the type is checked.
 */
package navigation2;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class ComponentPreviewScreenRoute {
    public static final int $stable = 0;

    public static final ComponentPreviewScreenRoute INSTANCE = new ComponentPreviewScreenRoute();

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ComponentPreviewScreenRoute)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Stays constant so hashCode agrees with type-based equals and the route works as a map
        // key.
        return -1023034630;
    }

    @Override
    public String toString() {
        return "ComponentPreviewScreenRoute";
    }
}
