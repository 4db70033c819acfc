/*
 * Builds the edit screen for the selected favorite. It fetches an UpdateFavoriteViewModel through
 * Koin, and only when the selected favorite carries a SmartLocation does it call the screen's
 * AddFavoriteScreen. That call gets the location, the update state mapped to that same location,
 * and handler objects. Saving goes through UpdateSmartLocationAction to the update view model,
 * while map moves and location picks go through the screen.
 */
package taxi.tap30.passenger.feature.favorite.favoritelist

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import ef0.UserFavoriteItem
import kotlin.jvm.internal.Ref
import mv.UpdateFavoriteViewModel
import org.koin.androidx.compose.getViewModel
import q.h_2
import taxi.tap30.SmartLocation
import compose.extension.state

class EditSmartLocationContent(
    private val selectedFavorite: Ref.ObjectRef<UserFavoriteItem.UserFavorite?>,
    private val screen: FavoriteListScreen,
    private val navController: NavHostController,
) : @Composable (h_2, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: h_2, backStackEntry: NavBackStackEntry) {
        // Resolved through Koin during composition; its state is read once into the snapshot
        // below.
        val updateFavoriteViewmodel =
            getViewModel<UpdateFavoriteViewModel>()
        val updateFavoriteViewModelState = updateFavoriteViewmodel.state().value
        // Only favorites backed by a smart location can be edited
        selectedFavorite.element
            ?.takeIf { it.smartLocation is SmartLocation }
            ?.apply {
                // The element is read again here; the takeIf check above is what lets the !! and
                // the cast succeed. When the reference is null or holds no SmartLocation, nothing
                // is drawn.
                screen.AddFavoriteScreen(ClearErrorAndNavigateAction(screen,navController),
                    selectedFavorite.element!!.smartLocation as SmartLocation,
                    updateFavoriteViewModelState.updatingFavorite.map(
                        SmartLocationSelector(selectedFavorite)
                    ),
                    screen.addFavoriteViewModel.state().value.addFavoriteState,
                    PopBackStackAction(navController),
                    SelectLocationAction(screen),
                    SelectLocationAltAction(screen),
                    PopBackStackAltAction(navController),
                    onMapMoved = MapMovedAction(screen),
                    onErrorsCleared =  ClearErrorsAction(updateFavoriteViewmodel),
                    onAddFavoriteClick = UpdateSmartLocationAction(updateFavoriteViewmodel),
                )
            }
    }
}
