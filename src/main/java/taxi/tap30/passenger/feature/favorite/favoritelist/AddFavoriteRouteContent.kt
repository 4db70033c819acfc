/*
 * Renders the add-favorite destination. On each composition it reads the favorite list state and
 * the screen's add-favorite state, then passes handler objects into AddFavoriteScreen. A duplicate
 * check runs as an effect, and selectedFavorite receives the clashing favorite before navigation
 * to the duplicate route. An answer from the duplicate dialog, held in dialogVisible, is sent to
 * the view model once and then cleared.
 */
package taxi.tap30.passenger.feature.favorite.favoritelist

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref
import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.compose.runtime.LaunchedEffect
import favoritelistmodel.FavoriteListViewModel
import taxi.tap30.Favorite
import compose.extension.state
import org.koin.androidx.compose.getViewModel

class AddFavoriteRouteContent(
    private val screen: FavoriteListScreen,
    private val selectedFavorite: Ref.ObjectRef<Favorite>,
    private val navController: NavHostController,
    private val dialogVisible: MutableState<Boolean?>
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(animatedContentScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        val viewModel = getViewModel<FavoriteListViewModel>()
        val state = viewModel.state().value
        // Keyed on needsDuplicateConfirmation, so the effect runs on first composition and again
        // only when that value changes, not on every recomposition.
        LaunchedEffect(state.needsDuplicateConfirmation) {
            DuplicateConfirmationEffect(state, selectedFavorite, navController).invoke()
        }
        // A non-null value is a pending answer. Setting it back to null afterwards stops the same
        // answer from being reported again on the next recomposition.
        dialogVisible.value?.let { isConfirmed ->
            viewModel.duplicateConfirmationCompleted(isConfirmed)
            dialogVisible.value = null
        }
        val addFavoriteState = screen.addFavoriteViewModel.state().value

        // addFavoriteViewState is passed as null. The address comes from the list state and the
        // map state comes from the add-favorite state.
        screen.AddFavoriteScreen(
            onTitleErrorShown = ClearTitleErrorAndBackHandler(screen, navController),
            addFavoriteViewState = null,
            address = state.addingFavorite,
            mapViewState = addFavoriteState.addFavoriteState,
            onBackNav = PopBackStackHandler(navController),
            onLocationConfirm = LocationConfirmHandler(screen),
            onLocationChange = LocationChangeHandler(screen),
            onGoBack = GoBackHandler(navController),
            onMapMoved = MapMovedHandler(screen),
            onErrorsCleared = ErrorsClearedHandler(viewModel),
            onAddFavorite = AddFavoriteAction(viewModel),
        )
    }
}
