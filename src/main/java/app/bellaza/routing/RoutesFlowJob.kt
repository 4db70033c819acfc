/*
 * Once both flows have emitted, each new value from either one sends the latest pair to
 * RouteProgressCollector.
 */
package app.bellaza.routing

import kotlinx.coroutines.flow.combine

internal suspend fun RoutingViewModel.routesFlowJob() {
    routesFlow.combine(routeIndexFlow, ::routeCombineFunction).collect(RouteProgressCollector(this))
}
