/*
 * Turns each favorites view model action into a navigation call on the held controller, and is
 * used as the collector of the action flow.
 */
package favorites.ui.component

import androidx.navigation.NavHostController
import app.favorites.ui.FavoritesViewModel
import app.navigation.Screens
import kotlinx.coroutines.flow.FlowCollector

internal class FavoriteActionNavigator(
    private val controller: NavHostController,
) : FlowCollector<FavoritesViewModel.Action> {

    override suspend fun emit(action: FavoritesViewModel.Action) {
        // The map-and-search screen gets the action's calmeVexNto value as its argument.
        when (action) {
            is FavoritesViewModel.Action.NavigateToMapAndSearch -> controller.navigate(Screens.MapAndSearch(action.calmeVexNto))
        }
    }
}
