/*
 * Provides a static composition local for the navigation container, whose default provider returns
 * a null NavigationController.
 */
package app.navigation11;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

import app.bridge.NavigationController;

public final class NavigationLocals {
    /**
     * The factory runs only when no value is provided above in the composition tree.
     */
    public static final ProvidableCompositionLocal<NavigationProvider> LocalNavigationContainer = CompositionLocalKt.staticCompositionLocalOf(
            () -> createNavigationContainer()
    );

    public static NavigationProvider createNavigationContainer() {
        // The method reference implements NavigationProvider's single method.
        return NavigationLocals::defaultNavigation;
    }

    // The default container provides no navigation.
    public static NavigationController defaultNavigation() {
        return null;
    }

    public static ProvidableCompositionLocal<NavigationProvider> getLocalNavigationContainer() {
        return LocalNavigationContainer;
    }
}
