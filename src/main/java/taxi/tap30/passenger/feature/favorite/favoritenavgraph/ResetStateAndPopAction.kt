/*
 * Callback that resets the graph's favorite view model state first and then pops the navigation
 * back stack.
 */
package taxi.tap30.passenger.feature.favorite.favoritenavgraph

import androidx.navigation.NavController

internal class ResetStateAndPopAction(private val graph: FavoriteNavGraph, private val navController: NavController) : () -> Unit {

    override fun invoke() {
        graph.favoriteViewModel.resetState()
        navController.popBackStack()
    }
}
