/*
 * Each Unit emitted by the collected flow navigates the held NavHostController to the
 * IntercityBidsList route, unless that route is already the current destination.
 */
package ui.finding

import androidx.navigation.NavHostController
import app.navigation14.Route2 as Route
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that navigates to IntercityBidsList route when triggered.
 */
private class NavRouteCollector<T>(
    private val controller: NavHostController
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        val currentRoute = controller.currentBackStackEntry?.destination?.route
        val targetRoute = Route.IntercityBidsList.navigationName()
        // A missing back stack entry yields null here, which never equals the target, so
        // navigation still happens.
        if (currentRoute != targetRoute) {
            controller.navigate(targetRoute)
        }
    }
}
