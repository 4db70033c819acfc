/*
 * Clears the title error first and then navigates to the favorite list route by name. It pushes
 * that route rather than popping the back stack.
 */
package taxi.tap30.passenger.feature.favorite.favoritelist

import androidx.navigation.NavHostController
import favoriteroutes.FavoriteRoute

class ClearTitleErrorAndBackHandler(
    private val screen: FavoriteListScreen,
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        screen.addFavoriteViewModel.clearTitleError()
        navController.navigate(FavoriteRoute.FavoriteList.routeName())
    }
}
