/*
 * Links the navigation controller to an activity flag and to the host lifecycle. Changes to
 * isActive either start or finish the controller. Every lifecycle event is passed on to the
 * controller.
 */
package component3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.Lifecycle
import app.lifecycle.LifecycleOwnerHandler
import app.navigation11.rememberNavigationContainer
import app.bridge.NavigationController

@Composable
internal fun HandleNavigationContainerLifecycle(isActive: Boolean) {
    val navigationController = rememberNavigationContainer()

    // Keyed on isActive, this effect runs on first composition and again each time the flag
    // changes.
    LaunchedEffect(isActive) {
        if (isActive) {
            navigationController?.init()
        } else {
            navigationController?.finish()
        }
    }

    LifecycleOwnerHandler { event -> handleLifecycleEvent(navigationController, event) }
}

internal fun handleLifecycleEvent(
    navigationController: NavigationController?,
    event: Lifecycle.Event
) {
    // With no controller, the event is dropped.
    navigationController?.onLifecycleEventChange(event)
}
