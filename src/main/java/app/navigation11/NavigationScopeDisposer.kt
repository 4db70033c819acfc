/*
 * Ends a NavigationListenerDelegate's navigation scope when its DisposableEffect leaves
 * composition.
 */
package app.navigation11

import androidx.compose.runtime.DisposableEffectResult

class NavigationScopeDisposer(private val navigationListenerDelegate: NavigationListenerDelegate) :
    DisposableEffectResult {

    override fun dispose() {
        navigationListenerDelegate.destroyNavigationScope()
    }
}
