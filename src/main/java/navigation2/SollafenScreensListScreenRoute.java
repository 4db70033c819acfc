/*
 * Singleton route for the screens list. Any instance of this class equals any other, and toString
 * gives the class name.
 */
package navigation2;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class SollafenScreensListScreenRoute {
    public static final int $stable = 0;

    public static final SollafenScreensListScreenRoute INSTANCE = new SollafenScreensListScreenRoute();

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SollafenScreensListScreenRoute)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Fixed hash that agrees with equals, because all instances of this class compare equal.
        return -326074215;
    }

    @Override
    public String toString() {
        return "SollafenScreensListScreenRoute";
    }
}
