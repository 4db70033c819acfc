/*
 * Declares a static Compose composition local that carries a ViewAnnotationContainerProvider. When
 * no value is provided, its default provider hands back a null container host, so readers must
 * handle null.
 */
package app.annotation;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

import app.bridge.ComposeViewHost;

public final class ViewAnnotationLocals {
    /**
     * Static locals skip per-reader change tracking, so providing a new value recomposes
     * everything beneath it.
     */
    public static final ProvidableCompositionLocal<ViewAnnotationContainerProvider> LocalViewAnnotationContainer = CompositionLocalKt
            .staticCompositionLocalOf(() -> createDefaultContainer());

    public static final ViewAnnotationContainerProvider createDefaultContainer() {
        return (ViewAnnotationContainerProvider) () -> defaultViewAnnotationContainer();
    }

    public static final ComposeViewHost defaultViewAnnotationContainer() {
        return null;
    }

    public static final ProvidableCompositionLocal<ViewAnnotationContainerProvider> getLocalViewAnnotationContainer() {
        return LocalViewAnnotationContainer;
    }
}
