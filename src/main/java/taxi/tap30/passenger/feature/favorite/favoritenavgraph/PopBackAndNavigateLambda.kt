/*
 * Pops the back stack, then gives the graph's back-navigation handler the route of the entry
 * captured at construction, not the route of whatever is on top after the pop.
 */
package taxi.tap30.passenger.feature.favorite.favoritenavgraph

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

class PopBackAndNavigateLambda(
    private val navController: NavController,
    private val graph: FavoriteNavGraph,
    private val backStackEntry: NavBackStackEntry
) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
        graph.handleBackNavigation(backStackEntry.destination.route, navController)
    }
}
