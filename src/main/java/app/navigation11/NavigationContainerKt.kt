/*
 * Gives composables a NavigationController built from the navigation found in
 * LocalNavigationContainer. That navigation is wrapped in a NavigationListenerDelegate that is
 * remembered across recompositions. It returns null when the container has no navigation.
 */
package app.navigation11

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.remember
import app.bridge.NavigationController

fun createDisposer(
    navigationListenerDelegate: NavigationListenerDelegate,
    scope: DisposableEffectScope
): DisposableEffectResult {
    return NavigationScopeDisposer(navigationListenerDelegate)
}

@Composable
fun rememberNavigationContainer(): NavigationController? {
    val container = LocalNavigationContainer.current
    val nativeNavigationController = container.navigation
    if (nativeNavigationController == null) {
        return null
    } else {
        val controller =
            remember { NavigationListenerDelegate(nativeNavigationController) }

        // With the key set to Unit, the effect is set up once when it enters composition. Its
        // disposer ends the delegate's navigation scope when it leaves.
        DisposableEffect(key1 = Unit) {
            createDisposer(controller, this)
        }

        return controller
    }
}
