/*
 * Renders the ride history graph from its route argument, turning a blank ride id into null.
 */
package app.nav.composables

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import app.compose.pair.RouteStack
import navigation2.RideHistoryArgs
import ride.history.RideHistoryNavGraph

object RideHistoryLambda {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        stack: RouteStack<RideHistoryArgs>,
    ) {
        // The support-shortcut flag is forwarded as the deep-link flag.
        RideHistoryNavGraph(
            rideId = stack.argument.rideId.takeIf { it.isValidRideId() },
            fromDeepLink = stack.argument.shouldFocusOnSupportShortcuts,
        )
    }

    /**
     * Null or whitespace-only, e.g. "  ", gives false.
     */
    private fun String?.isValidRideId(): Boolean =
        this?.isNotBlank() == true
}
