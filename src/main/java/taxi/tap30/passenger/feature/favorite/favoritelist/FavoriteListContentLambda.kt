/*
 * Renders the favorite list destination by passing state and handler objects to
 * FavoriteListScreenCompose. The list state is observed from the view model's LiveData, while
 * appServiceType is read from the same view model's state(). The selectedLocation and
 * pendingFavorite holders go to the map-selection and add actions respectively.
 */
package taxi.tap30.passenger.feature.favorite.favoritelist

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.livedata.observeAsState
import kotlin.jvm.internal.Ref
import compose.extension.state
import favoriteui.FavoriteListScreenCompose
import userfavorite.UserFavoriteItem

class FavoriteListContentLambda(
    private val screen: FavoriteListScreen,
    private val selectedLocation: Ref.ObjectRef<UserFavoriteItem.UserFavorite>,
    private val navController: NavHostController,
    private val pendingFavorite: Ref.ObjectRef<UserFavoriteItem.UserFavorite>
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(animatedContentScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        val favoriteItemClickHandler: (UserFavoriteItem.UserFavorite) -> Unit = FavoriteItemClickHandler(screen)
        // Requires the LiveData to already hold a value on first composition. Without an initial
        // value, observeAsState yields null, and the !! would then throw.
        val state = screen.favoriteStateViewModel.stateLiveData().observeAsState().value!!
        val currentState = screen.favoriteStateViewModel.state().value
        FavoriteListScreenCompose(
            state = state,
            onFavoriteItemClicked = favoriteItemClickHandler,
            onSelectLocationFromMapAction = SelectSmartLocationAction(selectedLocation, navController),
            onAddFavoriteAction = NavigateToSmartLocationAction(pendingFavorite, navController),
            onAddFavoriteRouteAction = NavigateToRouteAction(navController),
            onNavToBack = PressBackAction(screen),
            appServiceType = currentState.appServiceType,
        )
    }
}
