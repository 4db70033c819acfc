/*
 * Stateless route singleton: any two instances are equal, with a fixed hash code and name, so it
 * acts as a value object in equality checks and collections.
 */
package passenger.block;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class BlockScreenRoute {
    public static final int $stable = 0;
    public static final BlockScreenRoute INSTANCE = new BlockScreenRoute();

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BlockScreenRoute)) {
            return false;
        }
        // Any other BlockScreenRoute is equal because there are no fields to compare.
        return true;
    }

    @Override
    public int hashCode() {
        return 1417296923;
    }

    @Override
    public String toString() {
        return "BlockScreenRoute";
    }
}
