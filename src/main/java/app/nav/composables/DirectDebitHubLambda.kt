/*
 * Renders the direct debit hub navigation graph for its route, passing on only the filter mode
 * carried in the route's argument.
 */
package app.nav.composables

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import app.compose.pair.RouteStack
import directdebit.hub.DirectDebitHubNavGraph
import passenger.block.DirectDebitHubScreenRoute

object DirectDebitHubLambda {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        stack: RouteStack<DirectDebitHubScreenRoute>,
    ) {
        DirectDebitHubNavGraph(directDebitFilterMode = stack.argument.filterMode)
    }
}
