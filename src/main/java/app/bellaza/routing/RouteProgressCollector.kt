/*
 * Forwards each combined routes-and-index pair to processRouteProgress, and the flow waits until
 * that call returns.
 */
package app.bellaza.routing

import kotlinx.coroutines.flow.FlowCollector
import app.navigation10.RoutesModel

internal class RouteProgressCollector(
    private val ctx: RoutingViewModel
) : FlowCollector<Pair<RoutesModel, Int>> {

    override suspend fun emit(value: Pair<RoutesModel, Int>) {
        ctx.processRouteProgress(value)
    }
}
