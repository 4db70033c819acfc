/*
 * Two stateless variants, Alternate and Default, each reached through a shared INSTANCE. Neither
 * class overrides equals, so objects compare by identity and code that checks the variant should
 * rely on the INSTANCE fields.
 */
package app.ui;

import androidx.compose.runtime.Immutable;
import androidx.compose.runtime.internal.StabilityInferred;

/**
 * Immutable marker type with two singleton variants.
 */
@Immutable
public interface StabilityMarker {
    @StabilityInferred(parameters = 1)
    final class Alternate implements StabilityMarker {
        public static final int $stable = 0;

        public static final Alternate INSTANCE = new Alternate();
    }

    @StabilityInferred(parameters = 1)
    final class Default implements StabilityMarker {
        public static final int $stable = 0;

        public static final Default INSTANCE = new Default();

    }
}
