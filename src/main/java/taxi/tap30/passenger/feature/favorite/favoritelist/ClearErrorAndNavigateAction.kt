/*
 * Clears any title error on the screen's add-favorite view model before navigating to the
 * add-favorite route, so the error is gone first.
 */
package taxi.tap30.passenger.feature.favorite.favoritelist

import androidx.navigation.NavHostController
import kv.FavoriteRoutes

class ClearErrorAndNavigateAction(
    private val screen: FavoriteListScreen,
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        screen.addFavoriteViewModel.clearTitleError()
        navController.navigate(FavoriteRoutes.AddFavoriteRoute.routeName())
    }
}
