/*
 * Sends each route progress update from the navigation controller to three view models: voice,
 * routing and camera config. Each one gets only the fields it takes. The view models are passed as
 * getter lambdas, so each callback uses whatever instance the getter returns when the update
 * arrives.
 */
package app.ui.bottomsheet

import androidx.compose.runtime.Composable
import app.bridge.NavigationController
import app.bellaza.routing.RoutingCameraConfigViewModel
import app.bellaza.routing.RoutingViewModel
import routing.HomeViewModel as RoutingVoiceViewModel
import compose.extension.LaunchOnce

@Composable
fun HandleRouteProgress(
    routingViewModel: () -> RoutingViewModel,
    routingVoiceViewModel: () -> RoutingVoiceViewModel,
    routingCameraConfigViewModel: () -> RoutingCameraConfigViewModel,
    navigationController: NavigationController?
) {
    LaunchOnce {
        // With a null controller, no listener is registered.
        navigationController?.addOnProgressChangedListener { distanceRemaining, durationRemaining, speed, expectedArrival, legIndex, stepIndex, distanceToNextManeuver, routeProgressState ->
            routingVoiceViewModel().routeProgressChanged(
                legIndex,
                stepIndex,
                distanceToNextManeuver,
                speed
            )

            // The routing view model gets the widest set of fields, including the remaining
            // distance and duration and the expected arrival.
            routingViewModel().routeProgressChanged(
                distanceRemaining,
                durationRemaining,
                distanceToNextManeuver,
                legIndex,
                stepIndex,
                speed,
                expectedArrival,
            )

            routingCameraConfigViewModel().routeProgressChanged(
                legIndex,
                stepIndex,
                distanceToNextManeuver
            )

            // The progress state goes in its own call after the other updates. So the routing view
            // model already has this update's numbers when the state reaches it.
            routingViewModel().updateRouteProgressState(routeProgressState)
        }
    }
}
