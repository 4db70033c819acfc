/*
 * Maps each favorites view-model action onto a call on the held navigation controller, so
 * collecting the action flow with this collector drives navigation.
 */
package favorite.actions

import androidx.navigation.NavHostController
import app.favorite.ui.FavoriteViewModel
import app.navigation.Screens
import kotlinx.coroutines.flow.FlowCollector

internal class FavoriteActionCollector(val navigateController: NavHostController) :
    FlowCollector<FavoriteViewModel.Action> {
    override suspend fun emit(value: FavoriteViewModel.Action) {
        when (value) {
            is FavoriteViewModel.Action.NavigateToFavoriteDetail ->
                navigateController.navigate(Screens.FavoriteDetail(value.favoriteDetailNto))

            is FavoriteViewModel.Action.NavigateToMapAndSearch ->
                navigateController.navigate(Screens.MapAndSearch(value.calmeVexNto))

            // PopBack is matched by equality rather than by type, so it is a single object; the
            // result of popBackStack is ignored.
            FavoriteViewModel.Action.PopBack -> navigateController.popBackStack()
        }
    }
}
