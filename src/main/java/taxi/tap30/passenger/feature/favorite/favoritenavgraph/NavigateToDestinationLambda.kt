/*
 * Passes the destination route of the captured back stack entry, along with the nav controller, to
 * the graph's back-navigation handler. The route is read again on each call.
 */
package taxi.tap30.passenger.feature.favorite.favoritenavgraph

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

class NavigateToDestinationLambda(
    private val graph: FavoriteNavGraph,
    private val backStackEntry: NavBackStackEntry,
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        graph.handleBackNavigation(backStackEntry.destination.route, navController)
    }
}
