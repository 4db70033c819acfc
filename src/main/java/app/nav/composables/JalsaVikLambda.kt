package app.nav.composables

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import app.compose.pair.RouteStack
import directdebit.hub.JalsaVikNavGraph
import passenger.block.JalsaVikScreenRoute

object JalsaVikLambda {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        stack: RouteStack<JalsaVikScreenRoute>,
    ) {
        // The filter mode comes from the route argument and goes straight to the nav graph.
        JalsaVikNavGraph(directDebitFilterMode = stack.argument.filterMode)
    }
}
