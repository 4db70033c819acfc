/*
 * Links the navigation controller's camera state to the routing view model in both directions. One
 * effect forwards each camera-state change to the view model, and the other applies each camera
 * state the view model requests. A null controller makes both effects do nothing.
 */
package app.ui.bottomsheet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.bridge.NavigationController
import app.bellaza.routing.RoutingViewModel
import kotlinx.coroutines.CoroutineScope
import compose.extension.LaunchOnce

@Composable
internal fun HandleNavigationCameraState(
    routingViewModel: () -> RoutingViewModel,
    navigationContainer: NavigationController?,
) {
    LaunchOnce(
        remember<suspend CoroutineScope.() -> Unit>(navigationContainer, routingViewModel) {
            {
                // The provider is called for each event, so the listener always reaches the view
                // model current at that moment.
                navigationContainer?.addOnNavigationCameraStateChangeListener { navigationCameraState ->
                    routingViewModel().navigationCameraStateChanged(navigationCameraState)
                }
            }
        },
    )

    LaunchOnce(
        remember<suspend CoroutineScope.() -> Unit>(navigationContainer, routingViewModel) {
            {
                // The collect suspends for as long as the coroutine lives, and with a null
                // controller each emitted state is simply dropped.
                routingViewModel().shouldChangeNavigationCameraState.collect {
                    navigationContainer?.setNavigationCamera(it)
                }
            }
        },
    )
}
