/*
 * Shows the BNPL home flow for a BnplHomeScreenRoute entry by passing the route argument's
 * seenOnBoarding flag, plus a fixed true, to BNPLNavGraph.
 */
package app.nav.composables

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import app.compose.pair.RouteStack
import bnpl.navigation.BNPLNavGraph
import passenger.block.BNPLHomeScreenRoute as BnplHomeScreenRoute

@Composable
fun AnimatedContentScope.BnplLambda(
    route: RouteStack<BnplHomeScreenRoute>
) {
    BNPLNavGraph(route.argument.seenOnBoarding, true)
}
