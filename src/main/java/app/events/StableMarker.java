/*
 * Empty singleton reached through INSTANCE, carrying Compose stability metadata and no state.
 */
package app.events;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class StableMarker {
    public static final int $stable = 0;
    public static final StableMarker INSTANCE = new StableMarker();
}
