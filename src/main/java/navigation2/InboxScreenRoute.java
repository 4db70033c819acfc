/*
 * Singleton route for the inbox screen. Every instance equals every other, and the hash is fixed.
 */
package navigation2;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class InboxScreenRoute {
    public static final int $stable = 0;

    public static final InboxScreenRoute INSTANCE = new InboxScreenRoute();

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InboxScreenRoute)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -322020081;
    }

    @Override
    public String toString() {
        return "InboxScreenRoute";
    }
}
