/*
 * Holds a composition local for the location container provider. When no ancestor provides a
 * value, reads fall back to a provider whose getLocationContainer returns rememberLocationo(),
 * which is null.
 */
package app.location10;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

import app.bridge.GpsLocationBridge;

public final class LocationContainerLocals {
    /**
     * A static local: changing the provided value recomposes the whole providing subtree instead
     * of tracking individual readers.
     */
    public static final ProvidableCompositionLocal<LocationContainerProvider> LocalLocationContainer =
            CompositionLocalKt.staticCompositionLocalOf(() -> createLocationContainer());

    /** Provider whose location container is always absent. */
    public static final LocationContainerProvider createLocationContainer() {
        return () -> rememberLocationo();
    }

    public static final GpsLocationBridge rememberLocationo() {
        return null;
    }

    public static final ProvidableCompositionLocal<LocationContainerProvider> getLocalLocationContainer() {
        return LocalLocationContainer;
    }
}
