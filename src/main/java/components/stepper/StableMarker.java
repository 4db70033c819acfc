/*
 * Defines two singleton states, Busy and Idle, under an interface annotated @Immutable so Compose
 * treats its values as stable. Neither class overrides equals, so comparisons against each
 * INSTANCE work by identity.
 */
package components.stepper;

import androidx.compose.runtime.Immutable;
import androidx.compose.runtime.internal.StabilityInferred;

@Immutable
public interface StableMarker {

    @StabilityInferred(parameters = 1)
    public static final class Busy implements StableMarker {
        public static final int $stable = 0;
        public static final Busy INSTANCE = new Busy();
    }

    @StabilityInferred(parameters = 1)
    public static final class Idle implements StableMarker {
        public static final int $stable = 0;
        public static final Idle INSTANCE = new Idle();
    }
}
