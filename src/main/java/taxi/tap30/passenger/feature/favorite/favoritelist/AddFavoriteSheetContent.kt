/*
 * Renders the add-to-favorites sheet for a navigation destination. It reads the current
 * add-favorite state from the screen's view model and passes it to AddToFavorites. Along with that
 * state, it passes handler objects bound to the screen and nav controller. The class is itself the
 * composable lambda, so it can be passed as a destination's content.
 */
package taxi.tap30.passenger.feature.favorite.favoritelist

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import qv.AddToFavorites
import compose.extension.state

class AddFavoriteSheetContent(
    private val screen: FavoriteListScreen,
    private val navController: NavHostController,
) : @Composable (ColumnScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(sheet: ColumnScope, stackEntry: NavBackStackEntry) {
        val addFavoriteViewModel = screen.addFavoriteViewModel
        // This one snapshot supplies both the title and the nested addFavoriteState passed below.
        val addFavoriteState = addFavoriteViewModel.state().value
        AddToFavorites(
            title = addFavoriteState.title,
            onTitleChange = TitleUpdateHandler(screen),
            addFavoriteState = addFavoriteState.addFavoriteState,
            onChangeLocationClick = AddFavoriteClickHandler(screen),
            backPressHandler = ResetAndBackHandler(screen, navController),
            onDismiss = BackHandler(navController),
            onDismissWithoutDelay = ErrorShownHandler(screen),
            modifier = Modifier
        )
    }
}
