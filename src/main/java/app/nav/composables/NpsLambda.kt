/*
 * Renders the NPS navigation graph for the rate-by-id route, forwarding only the ride id from the
 * route argument.
 */
package app.nav.composables

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import app.compose.pair.RouteStack
import app.navigation.routes3.RateByIdScreenRoute
import app.nps.navigation.NpsNavGraph

object NpsLambda {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        stack: RouteStack<RateByIdScreenRoute>,
    ) {
        NpsNavGraph(rideId = stack.argument.rideId)
    }
}
