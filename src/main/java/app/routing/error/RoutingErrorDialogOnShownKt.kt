/*
 * Tells the routing error view model, inside LaunchOnce, that its dialog has been shown.
 */
package app.routing.error

import androidx.compose.runtime.Composable
import compose.extension.LaunchOnce
import routingerror.RoutingFromCurrentLocationErrorViewModel

@Composable
fun HandleRoutingFromCurrentLocationErrorDialogOnShown(
    routingFromCurrentLocationErrorViewModel: () -> RoutingFromCurrentLocationErrorViewModel
) {
    // The view model is only obtained when this block runs.
    LaunchOnce { routingFromCurrentLocationErrorViewModel().dialogShown() }
}
