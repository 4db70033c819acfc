/*
 * Clears the title error on the graph's add-favorite view model, then navigates to the AddFavorite
 * route, in that order.
 */
package taxi.tap30.passenger.feature.favorite.favoritenavgraph

import androidx.navigation.NavController
import favoriteroutes.FavoriteRoutes

class ClearTitleErrorAndNavigateAction(private val graph: FavoriteNavGraph, private val navController: NavController) : () -> Unit {
    override fun invoke() {
        graph.addFavoriteViewModel.clearTitleError()
        navController.navigate(FavoriteRoutes.AddFavorite.routeName())
    }

}
