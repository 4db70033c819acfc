/*
 * Resets the add-favorite view model's state and then pops one destination off the back stack, in
 * that order.
 */
package taxi.tap30.passenger.feature.favorite.favoritelist

import androidx.navigation.NavHostController

class ResetAndBackHandler(private val screen: FavoriteListScreen, private val navController: NavHostController) :
    () -> Unit {
    override fun invoke() {
        screen.addFavoriteViewModel.resetState()
        navController.popBackStack()
    }
}
