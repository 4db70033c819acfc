/*
 * Exposes a static Compose composition local carrying an ApplicationContainerProvider; when no
 * value is provided in the composition, the fallback provider hands back a null PlatformBridge.
 */
package app.container;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

import app.bridge.PlatformBridge;

public final class CompositionLocals {
    /**
     * Because this is a static composition local, providing a new value recomposes the whole
     * providing subtree, and readers must null-check getApplicationContainer().
     */
    public static final ProvidableCompositionLocal<ApplicationContainerProvider> localApplicationContainer =
            CompositionLocalKt.staticCompositionLocalOf(() -> createDefaultApplicationContainerProvider());

    // Default provider whose container is always null.
    public static final ApplicationContainerProvider createDefaultApplicationContainerProvider() {
        return () -> createNullApplicationContainer();
    }

    public static final PlatformBridge createNullApplicationContainer() {
        return null;
    }

    public static final ProvidableCompositionLocal<ApplicationContainerProvider> getLocalApplicationContainer() {
        return localApplicationContainer;
    }
}
