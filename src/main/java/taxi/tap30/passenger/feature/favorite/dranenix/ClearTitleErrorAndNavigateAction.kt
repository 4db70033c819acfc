package taxi.tap30.passenger.feature.favorite.dranenix

import androidx.navigation.NavController
import favoriteroutes.FavoriteRoutes

class ClearTitleErrorAndNavigateAction(private val graph: DraneNix, private val navController: NavController) : () -> Unit {
    override fun invoke() {
        // Clear the title error before navigating so AddFavorite opens without the earlier error.
        graph.addFavoriteViewModel.clearTitleError()
        navController.navigate(FavoriteRoutes.AddFavorite.routeName())
    }

}
